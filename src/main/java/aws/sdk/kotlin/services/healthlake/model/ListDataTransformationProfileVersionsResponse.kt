/*
 * Holds one page of data transformation profile versions: a required list of version summaries and
 * an optional pagination token. Instances are made only through the nested Builder, by the
 * companion invoke or by copy. The private constructor reads the builder's fields once and throws
 * IllegalArgumentException if items is null. correctErrors lets a builder with no items still
 * build, using an empty list.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataTransformationProfileVersionsResponse private constructor(builder: Builder) {
    /**
     * Display the list of data transformation profile versions.
     */
    public val items: List<aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileVersionSummary> = requireNotNull(builder.items) { "A non-null value must be provided for items" }
    /**
     * The `nextToken` returned in the response to facilitate pagination.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * Applies block to a fresh Builder and then builds, so a block that never sets items
         * throws at this point.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationProfileVersionsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): kotlin.Int {
        var result = items.hashCode()
        // Folds fields with the usual 31 multiplier; a null nextToken adds 0, so results
        // consistent with equals follow.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class rather than a subtype, keeping equals symmetric.
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationProfileVersionsResponse

        if (items != other.items) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Seeds a builder with this instance's items and nextToken, so block changes only what it
     * assigns; the default empty block yields an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Display the list of data transformation profile versions.
         */
        public var items: List<aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileVersionSummary>? = null
        /**
         * The `nextToken` returned in the response to facilitate pagination.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse) : this() {
            this.items = x.items
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse = ListDataTransformationProfileVersionsResponse(this)

        internal fun correctErrors(): Builder {
            // Fills a missing items list with an empty one so build's requireNotNull passes; a
            // list already set, even an empty one, is left as is.
            if (items == null) items = emptyList()
            return this
        }
    }
}
