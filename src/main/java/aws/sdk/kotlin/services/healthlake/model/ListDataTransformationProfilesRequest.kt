package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataTransformationProfilesRequest private constructor(builder: Builder) {
    /**
     * Optional query parameter to limit the number of profiles returned.
     */
    public val maxResults: Int? = builder.maxResults
    /**
     * Optional query parameter to retrieve the next set of profiles.
     */
    public val nextToken: String? = builder.nextToken
    /**
     * Optional query parameter to filter the profiles based on the source format.
     */
    public val sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat? = builder.sourceFormat

    public companion object {
        /**
         * All three values may stay null, so an empty block builds a request with no maxResults,
         * nextToken or sourceFormat.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationProfilesRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("sourceFormat=$sourceFormat)")
    }

    override fun hashCode(): kotlin.Int {
        // An Int hashes to itself, so the seed is maxResults, or 0 when unset. Example: maxResults
        // 10 with the other two null gives 31 * (31 * 10) = 9610.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationProfilesRequest

        // Every member takes part, so requests differing only in nextToken are unequal.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (sourceFormat != other.sourceFormat) return false

        return true
    }

    /**
     * With the default empty block the result equals this request but is a separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Optional query parameter to limit the number of profiles returned.
         */
        public var maxResults: Int? = null
        /**
         * Optional query parameter to retrieve the next set of profiles.
         */
        public var nextToken: String? = null
        /**
         * Optional query parameter to filter the profiles based on the source format.
         */
        public var sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.sourceFormat = x.sourceFormat
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest = ListDataTransformationProfilesRequest(this)

        // No member is required, so there is nothing to fill in and build never fails for a
        // missing value.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
