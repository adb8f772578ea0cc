/*
 * Defines the request for updating a FHIR datastore: an immutable value with six optional fields
 * and a DSL builder. The builder's four nested-configuration methods each build their
 * configuration object through the companion reference stored at file level, then store the
 * result. Instances are created only through the companion invoke or copy, and both of those end
 * in build(). No field is checked at construction, so building always succeeds, whatever fields
 * are unset. equals, hashCode and toString treat all six fields the same way.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.contracts.contract

// References to the nested configuration companions, used by the builder DSL functions
private val awsSdkKotlinServicesHealthlakeModelAnalyticsConfigurationDslBuilderRef = aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration
/**
 * The builder methods call these references with a block, and each such call goes through the
 * companion's invoke operator for that configuration type.
 */
private val awsSdkKotlinServicesHealthlakeModelIdentityProviderConfigurationDslBuilderRef = aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration
private val awsSdkKotlinServicesHealthlakeModelNlpConfigurationDslBuilderRef = aws.sdk.kotlin.services.healthlake.model.NlpConfiguration
private val awsSdkKotlinServicesHealthlakeModelProfileConfigurationDslBuilderRef = aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration

/**
 * Every field is nullable and is copied from the builder without any check, so a request with no
 * datastoreId still builds.
 */
public class UpdateFhirDatastoreRequest private constructor(builder: Builder) {
    /**
     * The settings for analytics configuration.
     */
    public val analyticsConfiguration: aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration? = builder.analyticsConfiguration
    /**
     * The datastore ID.
     */
    public val datastoreId: kotlin.String? = builder.datastoreId
    /**
     * The human-readable name of the FHIR datastore.
     */
    public val datastoreName: kotlin.String? = builder.datastoreName
    /**
     * The identity provider configuration details.
     */
    public val identityProviderConfiguration: aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration? = builder.identityProviderConfiguration
    /**
     * The natural language processing configuration of the datastore.
     */
    public val nlpConfiguration: aws.sdk.kotlin.services.healthlake.model.NlpConfiguration? = builder.nlpConfiguration
    /**
     * The profile configuration for the FHIR datastore.
     */
    public val profileConfiguration: aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration? = builder.profileConfiguration

    public companion object {
        /**
         * Runs the block on a new Builder and builds the result right away. No validation step can
         * fail.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest = Builder().apply(block).build()
    }

    /**
     * Any field that was never set prints as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateFhirDatastoreRequest(")
        append("analyticsConfiguration=$analyticsConfiguration,")
        append("datastoreId=$datastoreId,")
        append("datastoreName=$datastoreName,")
        append("identityProviderConfiguration=$identityProviderConfiguration,")
        append("nlpConfiguration=$nlpConfiguration,")
        append("profileConfiguration=$profileConfiguration")
        append(")")
    }

    /**
     * Each null field contributes 0. As an example, an object with only datastoreName set hashes
     * to 31^4 * datastoreName.hashCode(), because the two zeros before it and the three fields
     * after it only multiply by 31 or add 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = analyticsConfiguration?.hashCode() ?: 0
        result = 31 * result + (datastoreId?.hashCode() ?: 0)
        result = 31 * result + (datastoreName?.hashCode() ?: 0)
        result = 31 * result + (identityProviderConfiguration?.hashCode() ?: 0)
        result = 31 * result + (nlpConfiguration?.hashCode() ?: 0)
        result = 31 * result + (profileConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact classes, so an object of any other type is never equal to this request.
        if (other == null || this::class != other::class) return false

        other as UpdateFhirDatastoreRequest

        if (analyticsConfiguration != other.analyticsConfiguration) return false
        if (datastoreId != other.datastoreId) return false
        if (datastoreName != other.datastoreName) return false
        if (identityProviderConfiguration != other.identityProviderConfiguration) return false
        if (nlpConfiguration != other.nlpConfiguration) return false
        if (profileConfiguration != other.profileConfiguration) return false

        return true
    }

    /**
     * Starts from this request's six values and applies the block's changes on top of them. Fields
     * the block does not touch keep their original values.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The settings for analytics configuration.
         */
        public var analyticsConfiguration: aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration? = null
        /**
         * The datastore ID.
         */
        public var datastoreId: kotlin.String? = null
        /**
         * The human-readable name of the FHIR datastore.
         */
        public var datastoreName: kotlin.String? = null
        /**
         * The identity provider configuration details.
         */
        public var identityProviderConfiguration: aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration? = null
        /**
         * The natural language processing configuration of the datastore.
         */
        public var nlpConfiguration: aws.sdk.kotlin.services.healthlake.model.NlpConfiguration? = null
        /**
         * The profile configuration for the FHIR datastore.
         */
        public var profileConfiguration: aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration? = null

        // Must stay PublishedApi, because the public inline invoke and copy call it at the
        // caller's site.
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest) : this() {
            // Assigns each nested configuration as a reference, so the builder starts with the
            // same objects the source request holds.
            this.analyticsConfiguration = x.analyticsConfiguration
            this.datastoreId = x.datastoreId
            this.datastoreName = x.datastoreName
            this.identityProviderConfiguration = x.identityProviderConfiguration
            this.nlpConfiguration = x.nlpConfiguration
            this.profileConfiguration = x.profileConfiguration
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest = UpdateFhirDatastoreRequest(this)

        @kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
        public fun analyticsConfiguration(block: aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration.Builder.() -> kotlin.Unit) {
            // The EXACTLY_ONCE contract lets the caller's block assign vals or captured variables
            // that the compiler then treats as definitely set.
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            // Builds a fresh AnalyticsConfiguration from the block alone and replaces any value
            // set earlier. Settings from an earlier value are not merged in.
            this.analyticsConfiguration = awsSdkKotlinServicesHealthlakeModelAnalyticsConfigurationDslBuilderRef(block)
        }

        @kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
        public fun identityProviderConfiguration(block: aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration.Builder.() -> kotlin.Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            // Replaces the whole identity provider configuration with one built only from this
            // block. A value assigned before is discarded.
            this.identityProviderConfiguration = awsSdkKotlinServicesHealthlakeModelIdentityProviderConfigurationDslBuilderRef(block)
        }

        @kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
        public fun nlpConfiguration(block: aws.sdk.kotlin.services.healthlake.model.NlpConfiguration.Builder.() -> kotlin.Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            // As with the other nested setters, calling this twice keeps only the second block's
            // configuration.
            this.nlpConfiguration = awsSdkKotlinServicesHealthlakeModelNlpConfigurationDslBuilderRef(block)
        }

        @kotlin.OptIn(kotlin.contracts.ExperimentalContracts::class)
        public fun profileConfiguration(block: aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration.Builder.() -> kotlin.Unit) {
            contract {
                callsInPlace(block, kotlin.contracts.InvocationKind.EXACTLY_ONCE)
            }
            // Builds the profile configuration through its companion and overwrites the builder's
            // profileConfiguration field.
            this.profileConfiguration = awsSdkKotlinServicesHealthlakeModelProfileConfigurationDslBuilderRef(block)
        }

        // Has nothing to fill, because this request has no required fields. It returns the builder
        // unchanged so that callers can chain build().
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
