/*
 * Defines the immutable response of a data transformation profile update and the mutable builder
 * that creates and copies it. Callers fill a Builder through the companion invoke or through copy,
 * and build() passes that builder to the private constructor. The constructor checks the four
 * required fields at that point. correctErrors can run before build() to fill those required
 * fields when they are missing, so the constructor check then passes. equals, hashCode and
 * toString all cover the same five fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The private constructor is the only way to create an instance, and it is reached only through
 * Builder.build(). It reads each field from the builder once. If lastUpdatedAt, profileId,
 * sourceFormat or targetFormat is null, requireNotNull throws IllegalArgumentException with the
 * field's message. profileName is the only field allowed to stay null.
 */
public class UpdateDataTransformationProfileResponse private constructor(builder: Builder) {
    /**
     * The time stamp when the Data Transformation Profile was last updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastUpdatedAt) { "A non-null value must be provided for lastUpdatedAt" }
    /**
     * The unique ID generated for the Data Transformation Profile.
     */
    public val profileId: kotlin.String = requireNotNull(builder.profileId) { "A non-null value must be provided for profileId" }
    /**
     * The name of the updated Data Transformation Profile.
     */
    public val profileName: kotlin.String? = builder.profileName
    /**
     * The source format of the updated Data Transformation Profile.
     */
    public val sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat = requireNotNull(builder.sourceFormat) { "A non-null value must be provided for sourceFormat" }
    /**
     * The target format of the updated Data Transformation Profile.
     */
    public val targetFormat: aws.sdk.kotlin.services.healthlake.model.TargetFormat = requireNotNull(builder.targetFormat) { "A non-null value must be provided for targetFormat" }

    public companion object {
        /**
         * Creates an empty Builder, runs the caller's block on it and validates the result in
         * build(). A block that leaves any required field unset fails at construction.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse = Builder().apply(block).build()
    }

    /**
     * A null profileName prints as the text "null". The other four fields can never be null here.
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateDataTransformationProfileResponse(")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("profileId=$profileId,")
        append("profileName=$profileName,")
        append("sourceFormat=$sourceFormat,")
        append("targetFormat=$targetFormat")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 scheme, and a null
     * profileName counts as 0. The fields match those that equals compares, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): kotlin.Int {
        var result = lastUpdatedAt.hashCode()
        result = 31 * result + (profileId.hashCode())
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat.hashCode())
        result = 31 * result + (targetFormat.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is-check, so only another instance
        // of this same class can be equal.
        if (other == null || this::class != other::class) return false

        other as UpdateDataTransformationProfileResponse

        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (sourceFormat != other.sourceFormat) return false
        if (targetFormat != other.targetFormat) return false

        return true
    }

    /**
     * Seeds a Builder with this object's values, lets the block override some of them and then
     * validates again through build(). With the default empty block, the result equals the
     * original.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The time stamp when the Data Transformation Profile was last updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The unique ID generated for the Data Transformation Profile.
         */
        public var profileId: kotlin.String? = null
        /**
         * The name of the updated Data Transformation Profile.
         */
        public var profileName: kotlin.String? = null
        /**
         * The source format of the updated Data Transformation Profile.
         */
        public var sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat? = null
        /**
         * The target format of the updated Data Transformation Profile.
         */
        public var targetFormat: aws.sdk.kotlin.services.healthlake.model.TargetFormat? = null

        // PublishedApi is required because the public inline functions invoke and copy call this
        // internal constructor from callers' code.
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse) : this() {
            // Assigns each field from the source object, so the builder starts out with that
            // object's current values.
            this.lastUpdatedAt = x.lastUpdatedAt
            this.profileId = x.profileId
            this.profileName = x.profileName
            this.sourceFormat = x.sourceFormat
            this.targetFormat = x.targetFormat
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse = UpdateDataTransformationProfileResponse(this)

        // Fills only the required fields that are null and leaves profileName alone. After this
        // runs, build() cannot fail its requireNotNull checks. The builder returns itself so that
        // build() can be chained.
        internal fun correctErrors(): Builder {
            if (lastUpdatedAt == null) lastUpdatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (profileId == null) profileId = ""
            if (sourceFormat == null) sourceFormat = aws.sdk.kotlin.services.healthlake.model.SourceFormat.SdkUnknown("no value provided")
            if (targetFormat == null) targetFormat = aws.sdk.kotlin.services.healthlake.model.TargetFormat.SdkUnknown("no value provided")
            return this
        }
    }
}
