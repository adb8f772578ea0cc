/*
 * Carries the optional filter, page size and paging token for listing FHIR data stores as an
 * immutable request. Callers build one with the companion invoke or derive one with copy; both
 * fill a Builder and pass it to the private constructor. No field is required, so an empty block
 * gives a request with all three set to null.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFhirDatastoresRequest private constructor(builder: Builder) {
    public val filter: DatastoreFilter? = builder.filter
    public val maxResults: Int? = builder.maxResults
    /**
     * Pairs with nextToken in ListFhirDatastoresResponse: copy { nextToken = response.nextToken }
     * derives a request that keeps filter and maxResults and changes only the token.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFhirDatastoresRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirDatastoresRequest(")
        append("filter=$filter,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = filter?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFhirDatastoresRequest

        if (filter != other.filter) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): ListFhirDatastoresRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var filter: DatastoreFilter? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        // The no-argument constructor is internal, so outside code gets builders only through
        // invoke or copy.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFhirDatastoresRequest) : this() {
            this.filter = x.filter
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListFhirDatastoresRequest = ListFhirDatastoresRequest(this)

        // Builds a DatastoreFilter from the nested block and replaces any filter set before it, so
        // calling this twice keeps only the second filter.
        public fun filter(block: DatastoreFilter.Builder.() -> kotlin.Unit) {
            this.filter = aws.sdk.kotlin.services.healthlake.model.DatastoreFilter.invoke(block)
        }

        // Makes no changes; no field gets a default.
        internal fun correctErrors(): Builder = this
    }
}
