/*
 * Carries four optional fields for publishing a data transformation profile as an immutable
 * request: a change description, an existing version number, a profile id and a source format. The
 * companion invoke and copy fill a Builder and pass it to the private constructor through build.
 * Equality and hashing cover all four fields in declaration order.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PublishDataTransformationProfileRequest private constructor(builder: Builder) {
    public val changeDescription: String? = builder.changeDescription
    /**
     * An Int with no range check; zero or negative numbers pass through unchanged.
     */
    public val fromExistingVersion: Int? = builder.fromExistingVersion
    public val profileId: String? = builder.profileId
    /**
     * Stored as given and compared with equals.
     */
    public val sourceFormat: SourceFormat? = builder.sourceFormat

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PublishDataTransformationProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PublishDataTransformationProfileRequest(")
        append("changeDescription=$changeDescription,")
        append("fromExistingVersion=$fromExistingVersion,")
        append("profileId=$profileId,")
        append("sourceFormat=$sourceFormat")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds with multiplier 31 and uses 0 for null; e.g. with only profileId set, hash h, the
        // steps give 0, 0, h, then 31*h.
        var result = changeDescription?.hashCode() ?: 0
        result = 31 * result + (fromExistingVersion?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PublishDataTransformationProfileRequest

        if (changeDescription != other.changeDescription) return false
        if (fromExistingVersion != other.fromExistingVersion) return false
        if (profileId != other.profileId) return false
        if (sourceFormat != other.sourceFormat) return false

        return true
    }

    /**
     * Copies all four fields first, so a block that changes only changeDescription keeps the same
     * profile and version.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): PublishDataTransformationProfileRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var changeDescription: String? = null
        public var fromExistingVersion: Int? = null
        public var profileId: String? = null
        public var sourceFormat: SourceFormat? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PublishDataTransformationProfileRequest) : this() {
            this.changeDescription = x.changeDescription
            this.fromExistingVersion = x.fromExistingVersion
            this.profileId = x.profileId
            this.sourceFormat = x.sourceFormat
        }

        @PublishedApi
        internal fun build(): PublishDataTransformationProfileRequest = PublishDataTransformationProfileRequest(this)

        // Makes no changes; no field gets a default.
        internal fun correctErrors(): Builder = this
    }
}
