/*
 * Carries a read-only snapshot of the listing fields of a transformation profile, built through a
 * Builder whose seven fields are all optional. invoke and copy both end in build, which hands the
 * builder to the private constructor. No field is validated, so any mix of nulls is accepted. copy
 * is inline, which is why the Builder constructors and build are marked @PublishedApi. equals and
 * hashCode cover exactly the same fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Summary of a data transformation profile. */
public class DataTransformationProfileSummary private constructor(builder: Builder) {
    public val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    public val profileDescription: String? = builder.profileDescription
    public val profileId: String? = builder.profileId
    public val profileName: String? = builder.profileName
    public val sourceFormat: SourceFormat? = builder.sourceFormat
    public val targetFormat: TargetFormat? = builder.targetFormat
    /**
     * The Int is nullable, so a missing version stays distinct from version 0 in equals, even
     * though both add 0 to hashCode.
     */
    public val version: Int? = builder.version

    override fun toString(): String = buildString {
        append("DataTransformationProfileSummary(")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("profileDescription=$profileDescription,")
        append("profileId=$profileId,")
        append("profileName=$profileName,")
        append("sourceFormat=$sourceFormat,")
        append("targetFormat=$targetFormat,")
        append("version=$version")
        append(")")
    }

    /**
     * The version term adds the Int itself instead of calling its hashCode; for an Int those are
     * the same number. A summary with only version 3 set therefore hashes to 3.
     */
    override fun hashCode(): Int {
        var result = (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (profileDescription?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        result = 31 * result + (targetFormat?.hashCode() ?: 0)
        result = 31 * result + (version ?: 0)
        return result
    }

    /**
     * The class check rejects any object of another type before the cast, and the fields are then
     * compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DataTransformationProfileSummary
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (profileDescription != other.profileDescription) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (sourceFormat != other.sourceFormat) return false
        if (targetFormat != other.targetFormat) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Because this is inline, the block is compiled into the caller and runs against a Builder
     * pre-filled from this. Fields the block leaves alone keep this object's values.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DataTransformationProfileSummary = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataTransformationProfileSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var lastUpdatedAt: Instant? = null
        public var profileDescription: String? = null
        public var profileId: String? = null
        public var profileName: String? = null
        public var sourceFormat: SourceFormat? = null
        public var targetFormat: TargetFormat? = null
        public var version: Int? = null

        @PublishedApi
        internal constructor(x: DataTransformationProfileSummary) : this() {
            this.lastUpdatedAt = x.lastUpdatedAt
            this.profileDescription = x.profileDescription
            this.profileId = x.profileId
            this.profileName = x.profileName
            this.sourceFormat = x.sourceFormat
            this.targetFormat = x.targetFormat
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): DataTransformationProfileSummary = DataTransformationProfileSummary(this)

        /**
         * Nothing here is required, so the builder is returned as it is.
         */
        internal fun correctErrors(): Builder = this
    }
}
