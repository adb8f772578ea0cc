/*
 * Holds one page of data transformation job summaries plus an optional token for the next page, as
 * an immutable value that only the nested Builder can create. Callers fill a Builder inside a
 * lambda through invoke, or through copy starting from an existing response, and build then runs
 * the private constructor. That constructor rejects a null items list, and correctErrors can fill
 * that gap beforehand.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataTransformationJobsResponse private constructor(builder: Builder) {
    /**
     * Data transformation job items in the response.
     */
    public val items: kotlin.collections.List<aws.sdk.kotlin.services.healthlake.model.TransformationJobSummary> = requireNotNull(builder.items) { "A non-null value must be provided for items" }

    /**
     * Pagination token for continued requests.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationJobsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken")
        append(")")
    }

    /**
     * Folds the fields together with multiplier 31, and a null nextToken adds 0; an empty items
     * list with no token gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): kotlin.Int {
        var result = items.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of any other class never compares
        // equal.
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationJobsResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The Builder starts with this instance's values, so the block only overrides what it assigns;
     * with the default empty block the result equals this response.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Data transformation job items in the response.
         */
        public var items: kotlin.collections.List<aws.sdk.kotlin.services.healthlake.model.TransformationJobSummary>? = null

        /**
         * Pagination token for continued requests.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse) : this() {
            items = x.items
            nextToken = x.nextToken
        }

        // Fails with IllegalArgumentException from requireNotNull when items is still null.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse = aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsResponse(this)

        internal fun correctErrors(): Builder {
            // Replacing a null list with an empty one lets a later build succeed instead of
            // failing on the missing items.
            if (items == null) items = emptyList()
            return this
        }
    }
}
