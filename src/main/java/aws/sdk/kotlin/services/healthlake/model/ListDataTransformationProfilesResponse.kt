/*
 * Holds one page of data transformation profiles: a required list of profile summaries and an
 * optional token for the following page. Callers build it through the nested Builder, either from
 * scratch with the companion invoke or from an existing instance with copy. Construction copies
 * the builder's values and rejects a null items list with IllegalArgumentException. correctErrors
 * lets a builder lacking items still produce a response by filling in an empty list.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataTransformationProfilesResponse private constructor(builder: Builder) {
    /**
     * Display the list of data transformation profiles.
     */
    public val items: List<aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileSummary> = requireNotNull(builder.items) { "A non-null value must be provided for items" }
    /**
     * The `nextToken` returned in the response to facilitate pagination.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Builds from a new, empty Builder, so block must set items or this call throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationProfilesResponse(")
        append("items=$items,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): kotlin.Int {
        var result = items.hashCode()
        // With nextToken null, the result is 31 times the items hash, matching equals, which
        // compares both fields.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes exactly, so instances of different classes are never equal.
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationProfilesResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from a Builder copied from this response, then applies block; fields it leaves
     * untouched keep their current values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Display the list of data transformation profiles.
         */
        public var items: List<aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileSummary>? = null
        /**
         * The `nextToken` returned in the response to facilitate pagination.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse = ListDataTransformationProfilesResponse(this)

        internal fun correctErrors(): Builder {
            // Only a null items list is replaced, by an empty list, so build's non-null check
            // succeeds; nextToken may stay null.
            if (items == null) items = emptyList()
            return this
        }
    }
}
