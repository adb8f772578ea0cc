/*
 * Holds the single optional profileId needed to delete a data transformation profile. It is built
 * through invoke from a fresh Builder, or through copy from an existing request. build checks
 * nothing, so a request with profileId null can be constructed. equals and hashCode depend only on
 * profileId.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDataTransformationProfileRequest private constructor(builder: Builder) {
    public val profileId: String? = builder.profileId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDataTransformationProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteDataTransformationProfileRequest(")
        append("profileId=$profileId")
        append(")")
    }

    /**
     * Returns 0 when profileId is null and otherwise the string's hash, so "a" gives 97.
     */
    override fun hashCode(): kotlin.Int {
        var result = profileId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteDataTransformationProfileRequest

        if (profileId != other.profileId) return false

        return true
    }

    /**
     * The default empty block yields an equal request; setting profileId in the block yields a
     * request for a different profile.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteDataTransformationProfileRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var profileId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteDataTransformationProfileRequest) : this() {
            this.profileId = x.profileId
        }

        @PublishedApi
        internal fun build(): DeleteDataTransformationProfileRequest = DeleteDataTransformationProfileRequest(this)

        // Returns the builder unchanged, so profileId may still be null after this call.
        internal fun correctErrors(): Builder = this
    }
}
