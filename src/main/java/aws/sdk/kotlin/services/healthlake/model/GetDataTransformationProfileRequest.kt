/*
 * Holds the two optional lookup values, a profile ID and a version, for fetching one data
 * transformation profile. Instances are built only through the nested Builder, either by the
 * companion invoke or by copy, and are immutable once built.
 */
package aws.sdk.kotlin.services.healthlake.model

public class GetDataTransformationProfileRequest private constructor(builder: Builder) {
    /**
     * The ID of the data transformation profile.
     */
    public val profileId: kotlin.String? = builder.profileId
    /**
     * The version of the data transformation profile.
     */
    public val profileVersion: kotlin.Int? = builder.profileVersion

    public companion object {
        /**
         * Starts from an empty Builder, so any field the block does not set stays null.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetDataTransformationProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDataTransformationProfileRequest(")
        append("profileId=$profileId,")
        append("profileVersion=$profileVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = profileId?.hashCode() ?: 0
        // A null version adds 0, so version null and version 0 hash alike; for example, ID null
        // and version 3 gives 31*0+3 = 3. Equals still tells null and 0 apart.
        result = 31 * result + (profileVersion ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDataTransformationProfileRequest

        if (profileId != other.profileId) return false
        if (profileVersion != other.profileVersion) return false

        return true
    }

    /**
     * Builder(this) seeds every field from this instance, and the block then overrides only what
     * it sets.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDataTransformationProfileRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ID of the data transformation profile.
         */
        public var profileId: kotlin.String? = null
        /**
         * The version of the data transformation profile.
         */
        public var profileVersion: kotlin.Int? = null

        @kotlin.PublishedApi
        internal constructor()
        @kotlin.PublishedApi
        internal constructor(x: GetDataTransformationProfileRequest) : this() {
            this.profileId = x.profileId
            this.profileVersion = x.profileVersion
        }

        @kotlin.PublishedApi
        internal fun build(): GetDataTransformationProfileRequest = GetDataTransformationProfileRequest(this)

        // Leaves both fields unchanged, since neither is required.
        internal fun correctErrors(): Builder = apply {}
    }
}
