/*
 * Holds the outcome of publishing a data transformation profile as an immutable value. Callers
 * fill a mutable nested Builder inside a lambda passed to invoke or copy. build() then hands the
 * Builder to the private constructor, which reads each field once and throws
 * IllegalArgumentException if lastUpdatedAt, profileId, sourceFormat, targetFormat or version is
 * still null. Only profileName may stay null. toString, equals and hashCode all cover the same six
 * fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class PublishDataTransformationProfileResponse private constructor(builder: Builder) {
    /**
     * requireNotNull runs during construction, so a Builder missing this field fails at build()
     * rather than on later access.
     */
    public val lastUpdatedAt: Instant = requireNotNull(builder.lastUpdatedAt) { "A non-null value must be provided for lastUpdatedAt" }
    public val profileId: String = requireNotNull(builder.profileId) { "A non-null value must be provided for profileId" }
    /**
     * The only optional field: it is taken as is, null included, and hashCode counts a null here
     * as 0.
     */
    public val profileName: String? = builder.profileName
    public val sourceFormat: SourceFormat = requireNotNull(builder.sourceFormat) { "A non-null value must be provided for sourceFormat" }
    public val targetFormat: TargetFormat = requireNotNull(builder.targetFormat) { "A non-null value must be provided for targetFormat" }
    public val version: Int = requireNotNull(builder.version) { "A non-null value must be provided for version" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PublishDataTransformationProfileResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PublishDataTransformationProfileResponse(")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("profileId=$profileId,")
        append("profileName=$profileName,")
        append("sourceFormat=$sourceFormat,")
        append("targetFormat=$targetFormat,")
        append("version=$version")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, wrapping on Int overflow. For
     * example, two responses equal except for version 3 versus 4 hash exactly 1 apart, because
     * version is folded last and an Int hashes to itself.
     */
    override fun hashCode(): kotlin.Int {
        var result = lastUpdatedAt.hashCode()
        result = 31 * result + (profileId.hashCode())
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat.hashCode())
        result = 31 * result + (targetFormat.hashCode())
        result = 31 * result + (version.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PublishDataTransformationProfileResponse

        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (sourceFormat != other.sourceFormat) return false
        if (targetFormat != other.targetFormat) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts a Builder from this object's values, so the block only sets what changes. The
     * original object is not modified.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): PublishDataTransformationProfileResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var lastUpdatedAt: Instant? = null
        public var profileId: String? = null
        public var profileName: String? = null
        public var sourceFormat: SourceFormat? = null
        public var targetFormat: TargetFormat? = null
        public var version: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PublishDataTransformationProfileResponse) : this() {
            this.lastUpdatedAt = x.lastUpdatedAt
            this.profileId = x.profileId
            this.profileName = x.profileName
            this.sourceFormat = x.sourceFormat
            this.targetFormat = x.targetFormat
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): PublishDataTransformationProfileResponse = PublishDataTransformationProfileResponse(this)

        // Replaces each missing required field with a placeholder: epoch-second zero, an empty
        // string, SdkUnknown formats or version 0. This lets a following build() pass its
        // requireNotNull checks. profileName is left alone because null is allowed there.
        internal fun correctErrors(): Builder {
            if (lastUpdatedAt == null) lastUpdatedAt = Instant.fromEpochSeconds(0)
            if (profileId == null) profileId = ""
            if (sourceFormat == null) sourceFormat = SourceFormat.SdkUnknown("no value provided")
            if (targetFormat == null) targetFormat = TargetFormat.SdkUnknown("no value provided")
            if (version == null) version = 0
            return this
        }
    }
}
