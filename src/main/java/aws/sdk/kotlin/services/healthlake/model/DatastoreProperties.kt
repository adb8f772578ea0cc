/*
 * Holds the full description of a data store. Four fields are required (ARN, endpoint, id and
 * status) and the other ten are optional. Values come from a Builder through invoke, or through
 * the inline copy seeded from an existing instance. The private constructor reads the fields in
 * declaration order and applies requireNotNull to the four required ones, so build throws
 * IllegalArgumentException for the first one that is null. correctErrors fills those four with
 * placeholders so build no longer throws. Builder helper methods build nested configuration
 * objects from lambdas through each type's companion invoke. equals, hashCode and toString cover
 * all fourteen fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Properties of a data store. */
public class DatastoreProperties private constructor(builder: Builder) {
    /**
     * Optional; it stays null unless set directly or through the builder's lambda helper.
     */
    public val analyticsConfiguration: AnalyticsConfiguration? = builder.analyticsConfiguration
    public val createdAt: Instant? = builder.createdAt
    /**
     * The first required field, so it is checked before the endpoint, the id and the status. A
     * builder missing all four reports datastoreArn.
     */
    public val datastoreArn: String = requireNotNull(builder.datastoreArn) { "A non-null value must be provided for datastoreArn" }
    public val datastoreEndpoint: String = requireNotNull(builder.datastoreEndpoint) { "A non-null value must be provided for datastoreEndpoint" }
    public val datastoreId: String = requireNotNull(builder.datastoreId) { "A non-null value must be provided for datastoreId" }
    public val datastoreName: String? = builder.datastoreName
    /**
     * Required, though SdkUnknown also satisfies the check. This is how correctErrors makes a
     * builder without a status buildable.
     */
    public val datastoreStatus: DatastoreStatus = requireNotNull(builder.datastoreStatus) { "A non-null value must be provided for datastoreStatus" }
    public val datastoreTypeVersion: FhirVersion? = builder.datastoreTypeVersion
    /**
     * Nullable, so a property set with no error cause is valid and null is compared like any other
     * value in equals.
     */
    public val errorCause: ErrorCause? = builder.errorCause
    public val identityProviderConfiguration: IdentityProviderConfiguration? = builder.identityProviderConfiguration
    public val nlpConfiguration: NlpConfiguration? = builder.nlpConfiguration
    public val preloadDataConfig: PreloadDataConfig? = builder.preloadDataConfig
    public val profileConfiguration: ProfileConfiguration? = builder.profileConfiguration
    public val sseConfiguration: SseConfiguration? = builder.sseConfiguration

    override fun toString(): String = buildString {
        append("DatastoreProperties(")
        append("analyticsConfiguration=$analyticsConfiguration,")
        append("createdAt=$createdAt,")
        append("datastoreArn=$datastoreArn,")
        append("datastoreEndpoint=$datastoreEndpoint,")
        append("datastoreId=$datastoreId,")
        append("datastoreName=$datastoreName,")
        append("datastoreStatus=$datastoreStatus,")
        append("datastoreTypeVersion=$datastoreTypeVersion,")
        append("errorCause=$errorCause,")
        append("identityProviderConfiguration=$identityProviderConfiguration,")
        append("nlpConfiguration=$nlpConfiguration,")
        append("preloadDataConfig=$preloadDataConfig,")
        append("profileConfiguration=$profileConfiguration,")
        append("sseConfiguration=$sseConfiguration")
        append(")")
    }

    /**
     * Required fields call hashCode directly, while optional ones add 0 when null. A properties
     * object whose fields all hash to 0 therefore still hashes to 0, regardless of field order.
     */
    override fun hashCode(): Int {
        var result = (analyticsConfiguration?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + datastoreArn.hashCode()
        result = 31 * result + datastoreEndpoint.hashCode()
        result = 31 * result + datastoreId.hashCode()
        result = 31 * result + (datastoreName?.hashCode() ?: 0)
        result = 31 * result + datastoreStatus.hashCode()
        result = 31 * result + (datastoreTypeVersion?.hashCode() ?: 0)
        result = 31 * result + (errorCause?.hashCode() ?: 0)
        result = 31 * result + (identityProviderConfiguration?.hashCode() ?: 0)
        result = 31 * result + (nlpConfiguration?.hashCode() ?: 0)
        result = 31 * result + (preloadDataConfig?.hashCode() ?: 0)
        result = 31 * result + (profileConfiguration?.hashCode() ?: 0)
        result = 31 * result + (sseConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * The checks run in the same field order as hashCode, so objects that are equal here always
     * share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DatastoreProperties
        if (analyticsConfiguration != other.analyticsConfiguration) return false
        if (createdAt != other.createdAt) return false
        if (datastoreArn != other.datastoreArn) return false
        if (datastoreEndpoint != other.datastoreEndpoint) return false
        if (datastoreId != other.datastoreId) return false
        if (datastoreName != other.datastoreName) return false
        if (datastoreStatus != other.datastoreStatus) return false
        if (datastoreTypeVersion != other.datastoreTypeVersion) return false
        if (errorCause != other.errorCause) return false
        if (identityProviderConfiguration != other.identityProviderConfiguration) return false
        if (nlpConfiguration != other.nlpConfiguration) return false
        if (preloadDataConfig != other.preloadDataConfig) return false
        if (profileConfiguration != other.profileConfiguration) return false
        if (sseConfiguration != other.sseConfiguration) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DatastoreProperties = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DatastoreProperties = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var analyticsConfiguration: AnalyticsConfiguration? = null
        public var createdAt: Instant? = null
        public var datastoreArn: String? = null
        public var datastoreEndpoint: String? = null
        public var datastoreId: String? = null
        public var datastoreName: String? = null
        public var datastoreStatus: DatastoreStatus? = null
        public var datastoreTypeVersion: FhirVersion? = null
        public var errorCause: ErrorCause? = null
        public var identityProviderConfiguration: IdentityProviderConfiguration? = null
        public var nlpConfiguration: NlpConfiguration? = null
        public var preloadDataConfig: PreloadDataConfig? = null
        public var profileConfiguration: ProfileConfiguration? = null
        public var sseConfiguration: SseConfiguration? = null

        /**
         * Copies all fourteen fields, including the required ones, so a builder started from a
         * valid instance can build without correctErrors.
         */
        @PublishedApi
        internal constructor(x: DatastoreProperties) : this() {
            this.analyticsConfiguration = x.analyticsConfiguration
            this.createdAt = x.createdAt
            this.datastoreArn = x.datastoreArn
            this.datastoreEndpoint = x.datastoreEndpoint
            this.datastoreId = x.datastoreId
            this.datastoreName = x.datastoreName
            this.datastoreStatus = x.datastoreStatus
            this.datastoreTypeVersion = x.datastoreTypeVersion
            this.errorCause = x.errorCause
            this.identityProviderConfiguration = x.identityProviderConfiguration
            this.nlpConfiguration = x.nlpConfiguration
            this.preloadDataConfig = x.preloadDataConfig
            this.profileConfiguration = x.profileConfiguration
            this.sseConfiguration = x.sseConfiguration
        }

        /**
         * Throws IllegalArgumentException if any of the four required fields is still null.
         */
        @PublishedApi
        internal fun build(): DatastoreProperties = DatastoreProperties(this)

        /**
         * Assigns the object returned by the nested type's companion invoke, replacing any earlier
         * value. The same pattern is used by each of the helpers that follow.
         */
        public fun analyticsConfiguration(block: AnalyticsConfiguration.Builder.() -> Unit) {
            this.analyticsConfiguration = aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration.invoke(block)
        }

        public fun errorCause(block: ErrorCause.Builder.() -> Unit) {
            this.errorCause = aws.sdk.kotlin.services.healthlake.model.ErrorCause.invoke(block)
        }

        public fun identityProviderConfiguration(block: IdentityProviderConfiguration.Builder.() -> Unit) {
            this.identityProviderConfiguration = aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration.invoke(block)
        }

        public fun nlpConfiguration(block: NlpConfiguration.Builder.() -> Unit) {
            this.nlpConfiguration = aws.sdk.kotlin.services.healthlake.model.NlpConfiguration.invoke(block)
        }

        public fun preloadDataConfig(block: PreloadDataConfig.Builder.() -> Unit) {
            this.preloadDataConfig = aws.sdk.kotlin.services.healthlake.model.PreloadDataConfig.invoke(block)
        }

        public fun profileConfiguration(block: ProfileConfiguration.Builder.() -> Unit) {
            this.profileConfiguration = aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration.invoke(block)
        }

        public fun sseConfiguration(block: SseConfiguration.Builder.() -> Unit) {
            this.sseConfiguration = aws.sdk.kotlin.services.healthlake.model.SseConfiguration.invoke(block)
        }

        /**
         * Only fills the four fields that build requires, and only where they are null. The
         * optional fields stay as they are, so their nulls survive. A builder with nothing set
         * becomes three empty strings plus SdkUnknown("no value provided").
         */
        internal fun correctErrors(): Builder = apply {
            if (datastoreArn == null) datastoreArn = ""
            if (datastoreEndpoint == null) datastoreEndpoint = ""
            if (datastoreId == null) datastoreId = ""
            if (datastoreStatus == null) datastoreStatus = DatastoreStatus.SdkUnknown("no value provided")
        }
    }
}
