package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The response object returned by the CreateDataTransformationProfile operation.
 */
public class CreateDataTransformationProfileResponse private constructor(builder: Builder) {

    /**
     * The date and time when the data transformation profile was last updated.
     */
    public val lastUpdatedAt: Instant = requireNotNull(builder.lastUpdatedAt) { "A non-null value must be provided for lastUpdatedAt" }

    /**
     * The unique identifier of the data transformation profile.
     */
    public val profileId: String = requireNotNull(builder.profileId) { "A non-null value must be provided for profileId" }

    /**
     * The name of the data transformation profile.
     */
    public val profileName: String = requireNotNull(builder.profileName) { "A non-null value must be provided for profileName" }

    /**
     * The source format of the data.
     */
    public val sourceFormat: SourceFormat = requireNotNull(builder.sourceFormat) { "A non-null value must be provided for sourceFormat" }

    /**
     * The target format of the data.
     */
    public val targetFormat: TargetFormat = requireNotNull(builder.targetFormat) { "A non-null value must be provided for targetFormat" }

    /**
     * The version of the data transformation profile.
     */
    public val version: Int = requireNotNull(builder.version) { "A non-null value must be provided for version" }

    public companion object {
        /**
         * Builds a [CreateDataTransformationProfileResponse] object
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CreateDataTransformationProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateDataTransformationProfileResponse(")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("profileId=$profileId,")
        append("profileName=$profileName,")
        append("sourceFormat=$sourceFormat,")
        append("targetFormat=$targetFormat,")
        append("version=$version")
        append(")")
    }

    /**
     * Combines the same six fields that equals compares, using the multiplier 31, so equal
     * responses get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = lastUpdatedAt.hashCode()
        result = 31 * result + (profileId.hashCode())
        result = 31 * result + (profileName.hashCode())
        result = 31 * result + (sourceFormat.hashCode())
        result = 31 * result + (targetFormat.hashCode())
        result = 31 * result + (version.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateDataTransformationProfileResponse

        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (sourceFormat != other.sourceFormat) return false
        if (targetFormat != other.targetFormat) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Fields the block does not set keep this instance's values. Setting a field to null in the
     * block makes build() throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateDataTransformationProfileResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The date and time when the data transformation profile was last updated.
         */
        public var lastUpdatedAt: Instant? = null

        /**
         * The unique identifier of the data transformation profile.
         */
        public var profileId: String? = null

        /**
         * The name of the data transformation profile.
         */
        public var profileName: String? = null

        /**
         * The source format of the data.
         */
        public var sourceFormat: SourceFormat? = null

        /**
         * The target format of the data.
         */
        public var targetFormat: TargetFormat? = null

        /**
         * The version of the data transformation profile.
         */
        public var version: Int? = null

        // PublishedApi lets the public inline invoke and copy call this internal constructor from
        // code inlined into callers.
        @PublishedApi
        internal constructor()

        // Copies every field so that copy() starts from the current values. A new property must be
        // added here, and in equals, hashCode and toString, or copy() will drop it.
        @PublishedApi
        internal constructor(x: CreateDataTransformationProfileResponse) : this() {
            this.lastUpdatedAt = x.lastUpdatedAt
            this.profileId = x.profileId
            this.profileName = x.profileName
            this.sourceFormat = x.sourceFormat
            this.targetFormat = x.targetFormat
            this.version = x.version
        }

        // Throws IllegalArgumentException from the requireNotNull checks if any of the six fields
        // is still null.
        @PublishedApi
        internal fun build(): CreateDataTransformationProfileResponse = CreateDataTransformationProfileResponse(this)

        // Fills every still-null required field with a placeholder (epoch second 0, empty strings,
        // SdkUnknown formats, version 0) so that build() cannot fail on a missing value. Fields
        // that are already set keep their values.
        internal fun correctErrors(): Builder {
            if (lastUpdatedAt == null) lastUpdatedAt = Instant.fromEpochSeconds(0)
            if (profileId == null) profileId = ""
            if (profileName == null) profileName = ""
            if (sourceFormat == null) sourceFormat = SourceFormat.SdkUnknown("no value provided")
            if (targetFormat == null) targetFormat = TargetFormat.SdkUnknown("no value provided")
            if (version == null) version = 0
            return this
        }
    }
}
