/*
 * Holds one page of data store listings plus an optional token for the next page. The list is
 * required: the private constructor rejects a builder whose list is still null, so invoke and copy
 * throw unless the list is set. correctErrors offers a path that fills a missing list with an
 * empty one before build.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFhirDatastoresResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder's list is
     * null.
     */
    public val datastorePropertiesList: List<DatastoreProperties> = requireNotNull(builder.datastorePropertiesList) { "A non-null value must be provided for datastorePropertiesList" }
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFhirDatastoresResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirDatastoresResponse(")
        append("datastorePropertiesList=$datastorePropertiesList,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The list is non-null here, so it is hashed directly; an empty list hashes to 1, and with
        // no token the result is 31*1+0 = 31.
        var result = datastorePropertiesList.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFhirDatastoresResponse

        if (datastorePropertiesList != other.datastorePropertiesList) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): ListFhirDatastoresResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastorePropertiesList: List<DatastoreProperties>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFhirDatastoresResponse) : this() {
            this.datastorePropertiesList = x.datastorePropertiesList
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListFhirDatastoresResponse = ListFhirDatastoresResponse(this)

        internal fun correctErrors(): Builder {
            // Replaces a missing list with an empty one so that build can then succeed; a list
            // that is already set, even an empty one, is kept.
            if (datastorePropertiesList == null) datastorePropertiesList = emptyList()
            return this
        }
    }
}
