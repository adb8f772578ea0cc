/*
 * Carries the optional inputs for updating a data transformation profile: its id, name and
 * description, plus a string-to-string mapping. Instances are immutable and come only from the
 * nested Builder. The companion invoke gives a new request, and copy starts from an existing one.
 * equals, hashCode and toString each cover the four fields in the same order.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateDataTransformationProfileRequest private constructor(builder: Builder) {
    public val profileDescription: String? = builder.profileDescription
    public val profileId: String? = builder.profileId
    /**
     * Map equality compares entries regardless of insertion order, so two requests whose mappings
     * hold the same pairs are equal.
     */
    public val profileMapping: Map<String, String>? = builder.profileMapping
    public val profileName: String? = builder.profileName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateDataTransformationProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateDataTransformationProfileRequest(")
        append("profileDescription=$profileDescription,")
        append("profileId=$profileId,")
        append("profileMapping=$profileMapping,")
        append("profileName=$profileName")
        append(")")
    }

    /**
     * Combines the four hashes with the 31 multiplier, with null giving 0. Equal maps have equal
     * hashes, so this agrees with equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = profileDescription?.hashCode() ?: 0
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (profileMapping?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDataTransformationProfileRequest

        if (profileDescription != other.profileDescription) return false
        if (profileId != other.profileId) return false
        if (profileMapping != other.profileMapping) return false
        if (profileName != other.profileName) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateDataTransformationProfileRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var profileDescription: String? = null
        public var profileId: String? = null
        public var profileMapping: Map<String, String>? = null
        public var profileName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateDataTransformationProfileRequest) : this() {
            this.profileDescription = x.profileDescription
            this.profileId = x.profileId
            this.profileMapping = x.profileMapping
            this.profileName = x.profileName
        }

        @PublishedApi
        internal fun build(): UpdateDataTransformationProfileRequest = UpdateDataTransformationProfileRequest(this)

        // Nothing here is required, so the Builder is returned unchanged.
        internal fun correctErrors(): Builder = this
    }
}
