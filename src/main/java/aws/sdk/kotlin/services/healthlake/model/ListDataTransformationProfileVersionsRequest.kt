/*
 * Carries optional paging controls and a profile identifier for listing data transformation
 * profile versions, as an immutable value. Instances come only from the nested Builder, either
 * filled by a lambda through invoke or seeded with an existing request's values through copy. No
 * field is required, so build accepts a builder with nothing set, and equality, hashing and the
 * text form each cover all three fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataTransformationProfileVersionsRequest private constructor(builder: Builder) {
    /**
     * Pagination parameter for listing profile versions.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * Pagination token for listing profile versions.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * Unique identifier of the profile for which to list profile versions.
     */
    public val profileId: kotlin.String? = builder.profileId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationProfileVersionsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("profileId=$profileId")
        append(")")
    }

    /**
     * maxResults serves directly as the seed, with null counting as 0; for maxResults 10 and no
     * token or profile, 10 becomes 310 and then 9610.
     */
    override fun hashCode(): kotlin.Int {
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of any other class never compares
        // equal.
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationProfileVersionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (profileId != other.profileId) return false

        return true
    }

    /**
     * Starting from this request's values means the block only changes the fields it assigns, and
     * every other field carries over as is.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Pagination parameter for listing profile versions.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * Pagination token for listing profile versions.
         */
        public var nextToken: kotlin.String? = null

        /**
         * Unique identifier of the profile for which to list profile versions.
         */
        public var profileId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // Copies each field from the given request; copy relies on this to keep the fields that
        // its block leaves alone.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest) : this() {
            maxResults = x.maxResults
            nextToken = x.nextToken
            profileId = x.profileId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest = aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest(this)

        // Makes no changes, since nothing here is required, and returns this same builder.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
