/*
 * Carries the inputs for creating a data transformation profile as an immutable value. Its seven
 * nullable properties are read once from a Builder when the request is constructed. Instances come
 * from the companion invoke or from copy, and both apply a block to a Builder and then call build.
 * equals and hashCode cover every property, so two requests match only when all seven values
 * match. correctErrors adds no defaults, so unset fields stay null.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDataTransformationProfileRequest private constructor(builder: Builder) {
    /**
     * <p>Optional parameter to specify a unique token that allows requests to be retried without
     * side effects.</p>
     */
    public val clientToken: kotlin.String? = builder.clientToken
    public val kmsKeyId: kotlin.String? = builder.kmsKeyId
    /**
     * <p>An explanation of the profile set.</p>
     */
    public val profileDescription: kotlin.String? = builder.profileDescription
    /**
     * <p>The name of the transformation profile.</p>
     */
    public val profileName: kotlin.String? = builder.profileName
    /**
     * <p>The source of the transformation profile.</p>
     */
    public val source: aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileSource? = builder.source
    /**
     * <p>The source format of the transformation profile.</p>
     */
    public val sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat? = builder.sourceFormat
    /**
     * Holds whatever map the builder referenced at build time. Equality on it compares entries,
     * not insertion order.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    override fun toString(): String = buildString {
        append("CreateDataTransformationProfileRequest(")
        // Every property, including clientToken and kmsKeyId, is rendered as is, and a null value
        // is shown as the text null.
        append("clientToken=$clientToken,")
        append("kmsKeyId=$kmsKeyId,")
        append("profileDescription=$profileDescription,")
        append("profileName=$profileName,")
        append("source=$source,")
        append("sourceFormat=$sourceFormat,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // Null properties hash to 0 through Kotlin's nullable hashCode. A request with every field
        // null therefore hashes to 0. One with only clientToken set, with hash h, yields h
        // multiplied by 31 six times, wrapping on Int overflow.
        var result = clientToken.hashCode()
        result = 31 * result + (kmsKeyId.hashCode())
        result = 31 * result + (profileDescription.hashCode())
        result = 31 * result + (profileName.hashCode())
        result = 31 * result + (source.hashCode())
        result = 31 * result + (sourceFormat.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact same class keeps a request from matching an object of any other
        // type.
        if (other == null || this::class != other::class) return false

        other as CreateDataTransformationProfileRequest

        if (clientToken != other.clientToken) return false
        if (kmsKeyId != other.kmsKeyId) return false
        if (profileDescription != other.profileDescription) return false
        if (profileName != other.profileName) return false
        if (source != other.source) return false
        if (sourceFormat != other.sourceFormat) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from a Builder that holds this request's values, so the block only needs to set the
     * fields it changes, and this instance stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest) : this() {
            this.clientToken = x.clientToken
            this.kmsKeyId = x.kmsKeyId
            this.profileDescription = x.profileDescription
            this.profileName = x.profileName
            this.source = x.source
            this.sourceFormat = x.sourceFormat
            this.tags = x.tags
        }

        /**
         * <p>Optional parameter to specify a unique token that allows requests to be retried without
         * side effects.</p>
         */
        public var clientToken: kotlin.String? = null

        public var kmsKeyId: kotlin.String? = null

        /**
         * <p>An explanation of the profile set.</p>
         */
        public var profileDescription: kotlin.String? = null

        /**
         * <p>The name of the transformation profile.</p>
         */
        public var profileName: kotlin.String? = null

        /**
         * <p>The source of the transformation profile.</p>
         */
        public var source: aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileSource? = null

        /**
         * <p>The source format of the transformation profile.</p>
         */
        public var sourceFormat: aws.sdk.kotlin.services.healthlake.model.SourceFormat? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest = CreateDataTransformationProfileRequest(this)

        // No field gets a fallback here, unlike the exception builder that fills in a null
        // message; the builder is returned as is.
        internal fun correctErrors(): Builder = this
    }

    public companion object {
        /**
         * Lets callers write CreateDataTransformationProfileRequest { profileName = ... } to build
         * a request, starting from a Builder whose fields are all null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest = Builder().apply(block).build()
    }
}
