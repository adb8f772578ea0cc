package aws.sdk.kotlin.services.healthlake.model

/**
 * Six fields are required. Building with lastUpdatedAt, profileId, profileMapping, sourceFormat,
 * targetFormat or version still null throws IllegalArgumentException from requireNotNull. The
 * other three fields may stay null.
 */
public class GetDataTransformationProfileResponse private constructor(builder: Builder) {
    /**
     * Describes the change for the profile.
     */
    public val changeDescription: kotlin.String? = builder.changeDescription
    /**
     * The timestamp when the data transformation profile was last updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastUpdatedAt) { "A non-null value must be provided for lastUpdatedAt" }
    /**
     * The description of the profile.
     */
    public val profileDescription: kotlin.String? = builder.profileDescription
    /**
     * The profile ID of the DTP resource.
     */
    public val profileId: kotlin.String = requireNotNull(builder.profileId) { "A non-null value must be provided for profileId" }
    /**
     * The profile mapping of the DTP resource.
     */
    public val profileMapping: kotlin.collections.Map<kotlin.String, kotlin.String> = requireNotNull(builder.profileMapping) { "A non-null value must be provided for profileMapping" }
    /**
     * The profile name of the DTP resource.
     */
    public val profileName: kotlin.String? = builder.profileName
    /**
     * The data format of the source for the DTP resource.
     */
    public val sourceFormat: SourceFormat = requireNotNull(builder.sourceFormat) { "A non-null value must be provided for sourceFormat" }
    /**
     * The data format of the target for the DTP resource.
     */
    public val targetFormat: TargetFormat = requireNotNull(builder.targetFormat) { "A non-null value must be provided for targetFormat" }
    /**
     * The version of the DTP resource.
     */
    public val version: kotlin.Int = requireNotNull(builder.version) { "A non-null value must be provided for version" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDataTransformationProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDataTransformationProfileResponse(")
        append("changeDescription=$changeDescription,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("profileDescription=$profileDescription,")
        append("profileId=$profileId,")
        // The mapping's contents are never written out, so logging this object does not expose
        // them.
        append("profileMapping=*** Sensitive Data Redacted ***,")
        append("profileName=$profileName,")
        append("sourceFormat=$sourceFormat,")
        append("targetFormat=$targetFormat,")
        append("version=$version")
        append(")")
    }

    /**
     * Folds every field in declaration order, the same fields equals compares, with null counted
     * as 0. A field added to one of the two must be added to the other.
     */
    override fun hashCode(): kotlin.Int {
        var result = changeDescription?.hashCode() ?: 0
        result = 31 * result + (lastUpdatedAt.hashCode())
        result = 31 * result + (profileDescription?.hashCode() ?: 0)
        result = 31 * result + (profileId.hashCode())
        result = 31 * result + (profileMapping.hashCode())
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat.hashCode())
        result = 31 * result + (targetFormat.hashCode())
        // version is non-null here, so its Int value is added as is.
        result = 31 * result + version
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetDataTransformationProfileResponse

        if (changeDescription != other.changeDescription) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (profileDescription != other.profileDescription) return false
        if (profileId != other.profileId) return false
        if (profileMapping != other.profileMapping) return false
        if (profileName != other.profileName) return false
        if (sourceFormat != other.sourceFormat) return false
        if (targetFormat != other.targetFormat) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from this object's values; the block overrides only what it sets, and the result goes
     * through the same required-field checks.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDataTransformationProfileResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * Describes the change for the profile.
         */
        public var changeDescription: kotlin.String? = null
        /**
         * The timestamp when the data transformation profile was last updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The description of the profile.
         */
        public var profileDescription: kotlin.String? = null
        /**
         * The profile ID of the DTP resource.
         */
        public var profileId: kotlin.String? = null
        /**
         * The profile mapping of the DTP resource.
         */
        public var profileMapping: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
        /**
         * The profile name of the DTP resource.
         */
        public var profileName: kotlin.String? = null
        /**
         * The data format of the source for the DTP resource.
         */
        public var sourceFormat: SourceFormat? = null
        /**
         * The data format of the target for the DTP resource.
         */
        public var targetFormat: TargetFormat? = null
        /**
         * The version of the DTP resource.
         */
        public var version: kotlin.Int? = null

        @kotlin.PublishedApi
        internal constructor()
        @kotlin.PublishedApi
        internal constructor(x: GetDataTransformationProfileResponse) : this() {
            this.changeDescription = x.changeDescription
            this.lastUpdatedAt = x.lastUpdatedAt
            this.profileDescription = x.profileDescription
            this.profileId = x.profileId
            this.profileMapping = x.profileMapping
            this.profileName = x.profileName
            this.sourceFormat = x.sourceFormat
            this.targetFormat = x.targetFormat
            this.version = x.version
        }

        @kotlin.PublishedApi
        internal fun build(): GetDataTransformationProfileResponse = GetDataTransformationProfileResponse(this)

        // Fills each required field that is still null with a placeholder so a later build does
        // not fail: epoch second 0, an empty id, an empty map, SdkUnknown formats and version 0.
        // Fields already set, and the optional fields, are left unchanged.
        internal fun correctErrors(): Builder = apply {
            if (lastUpdatedAt == null) lastUpdatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (profileId == null) profileId = ""
            if (profileMapping == null) profileMapping = mapOf()
            if (sourceFormat == null) sourceFormat = SourceFormat.SdkUnknown("no value provided")
            if (targetFormat == null) targetFormat = TargetFormat.SdkUnknown("no value provided")
            if (version == null) version = 0
        }
    }
}
