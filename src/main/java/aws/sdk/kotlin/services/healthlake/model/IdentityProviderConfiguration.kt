/*
 * Identity provider settings with two required fields, an AuthorizationStrategy and a fine-grained
 * authorization flag, plus an optional Lambda ARN and metadata string. The Builder keeps all four
 * nullable. The private constructor enforces the two required ones with requireNotNull, so build
 * throws IllegalArgumentException if either is missing. correctErrors can fill those two with
 * fallback values first. equals, hashCode and toString cover all four fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Identity provider settings of a data store. */
public class IdentityProviderConfiguration private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException with this message if the builder left authorizationStrategy
     * null; invoke and copy both reach this check.
     */
    public val authorizationStrategy: AuthorizationStrategy = requireNotNull(builder.authorizationStrategy) { "A non-null value must be provided for authorizationStrategy" }
    /**
     * A Boolean must still be given explicitly; the Builder's default is null, not false, so
     * omitting it makes build fail.
     */
    public val fineGrainedAuthorizationEnabled: Boolean = requireNotNull(builder.fineGrainedAuthorizationEnabled) { "A non-null value must be provided for fineGrainedAuthorizationEnabled" }
    public val idpLambdaArn: String? = builder.idpLambdaArn
    public val metadata: String? = builder.metadata

    override fun toString(): String = buildString {
        append("IdentityProviderConfiguration(")
        append("authorizationStrategy=$authorizationStrategy,")
        append("fineGrainedAuthorizationEnabled=$fineGrainedAuthorizationEnabled,")
        append("idpLambdaArn=$idpLambdaArn,")
        append("metadata=$metadata")
        append(")")
    }

    override fun hashCode(): Int {
        var result = authorizationStrategy.hashCode()
        // The required fields are hashed directly because they can never be null here, while the
        // optional ones below fall back to 0.
        result = 31 * result + fineGrainedAuthorizationEnabled.hashCode()
        result = 31 * result + (idpLambdaArn?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as IdentityProviderConfiguration
        if (authorizationStrategy != other.authorizationStrategy) return false
        if (fineGrainedAuthorizationEnabled != other.fineGrainedAuthorizationEnabled) return false
        if (idpLambdaArn != other.idpLambdaArn) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * Starts from the current four values. A block that sets idpLambdaArn = null clears it and
     * keeps the required fields, which still pass the constructor checks.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IdentityProviderConfiguration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): IdentityProviderConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var authorizationStrategy: AuthorizationStrategy? = null
        public var fineGrainedAuthorizationEnabled: Boolean? = null
        public var idpLambdaArn: String? = null
        public var metadata: String? = null

        @PublishedApi
        internal constructor(x: IdentityProviderConfiguration) : this() {
            this.authorizationStrategy = x.authorizationStrategy
            this.fineGrainedAuthorizationEnabled = x.fineGrainedAuthorizationEnabled
            this.idpLambdaArn = x.idpLambdaArn
            this.metadata = x.metadata
        }

        @PublishedApi
        internal fun build(): IdentityProviderConfiguration = IdentityProviderConfiguration(this)

        /**
         * Fills only missing required fields: a null strategy becomes SdkUnknown("no value
         * provided") and a null flag becomes false. A later build cannot fail on them, and the
         * optional fields stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (authorizationStrategy == null) authorizationStrategy = AuthorizationStrategy.SdkUnknown("no value provided")
            if (fineGrainedAuthorizationEnabled == null) fineGrainedAuthorizationEnabled = false
        }
    }
}
