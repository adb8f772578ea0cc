/*
 * Holds the inputs for creating a FHIR data store as an immutable value that is filled in through
 * a mutable Builder. Callers reach the class only through the companion invoke or through copy.
 * invoke runs a configuration block on a fresh Builder and then calls build. copy first seeds a
 * Builder from an existing instance. In both cases the private constructor reads each builder
 * field once. Every property is nullable and nothing is checked, so an empty block yields a
 * request with all seven fields null. equals, hashCode and toString all walk the same seven fields
 * in declaration order, which keeps equal requests at equal hash codes.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFhirDatastoreRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val datastoreName: String? = builder.datastoreName
    public val datastoreTypeVersion: FhirVersion? = builder.datastoreTypeVersion
    public val identityProviderConfiguration: IdentityProviderConfiguration? = builder.identityProviderConfiguration
    public val preloadDataConfig: PreloadDataConfig? = builder.preloadDataConfig
    public val sseConfiguration: SseConfiguration? = builder.sseConfiguration
    /**
     * The map is taken from the builder as it stands. equals and hashCode rely on the map's own
     * entry-based equality, so two maps with the same entries in a different insertion order still
     * make the requests equal.
     */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateFhirDatastoreRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateFhirDatastoreRequest(")
        append("clientToken=$clientToken,")
        append("datastoreName=$datastoreName,")
        append("datastoreTypeVersion=$datastoreTypeVersion,")
        append("identityProviderConfiguration=$identityProviderConfiguration,")
        append("preloadDataConfig=$preloadDataConfig,")
        append("sseConfiguration=$sseConfiguration,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Folds the fields left to right with the multiplier 31, and a null field adds 0. With only
     * datastoreName set to "a" (hash 97), the result is 97 times 31 to the fifth power, which is
     * 2777027647. That overflows Int and wraps to -1517939649, which is still a valid hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (datastoreName?.hashCode() ?: 0)
        result = 31 * result + (datastoreTypeVersion?.hashCode() ?: 0)
        result = 31 * result + (identityProviderConfiguration?.hashCode() ?: 0)
        result = 31 * result + (preloadDataConfig?.hashCode() ?: 0)
        result = 31 * result + (sseConfiguration?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check means only another
        // CreateFhirDatastoreRequest can match. After this line, the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateFhirDatastoreRequest

        if (clientToken != other.clientToken) return false
        if (datastoreName != other.datastoreName) return false
        if (datastoreTypeVersion != other.datastoreTypeVersion) return false
        if (identityProviderConfiguration != other.identityProviderConfiguration) return false
        if (preloadDataConfig != other.preloadDataConfig) return false
        if (sseConfiguration != other.sseConfiguration) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block this returns an equal but separate instance. Any field assigned
     * inside the block overrides the value copied from this.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): CreateFhirDatastoreRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var datastoreName: String? = null
        public var datastoreTypeVersion: FhirVersion? = null
        public var identityProviderConfiguration: IdentityProviderConfiguration? = null
        public var preloadDataConfig: PreloadDataConfig? = null
        public var sseConfiguration: SseConfiguration? = null
        public var tags: Map<String, String>? = null

        // The constructor is internal, so outside code has to go through invoke or copy.
        // @PublishedApi lets public inline code still call it.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFhirDatastoreRequest) : this() {
            this.clientToken = x.clientToken
            this.datastoreName = x.datastoreName
            this.datastoreTypeVersion = x.datastoreTypeVersion
            this.identityProviderConfiguration = x.identityProviderConfiguration
            this.preloadDataConfig = x.preloadDataConfig
            this.sseConfiguration = x.sseConfiguration
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateFhirDatastoreRequest = CreateFhirDatastoreRequest(this)

        // Builds the nested value through its companion invoke and assigns the result. Any value
        // set earlier for this field is replaced, not merged.
        public fun identityProviderConfiguration(block: IdentityProviderConfiguration.Builder.() -> kotlin.Unit) {
            this.identityProviderConfiguration = aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration.invoke(block)
        }

        public fun preloadDataConfig(block: PreloadDataConfig.Builder.() -> kotlin.Unit) {
            this.preloadDataConfig = aws.sdk.kotlin.services.healthlake.model.PreloadDataConfig.invoke(block)
        }

        public fun sseConfiguration(block: SseConfiguration.Builder.() -> kotlin.Unit) {
            this.sseConfiguration = aws.sdk.kotlin.services.healthlake.model.SseConfiguration.invoke(block)
        }

        // Returns the builder unchanged, because this request has no required fields to fill in.
        // The response type's correctErrors, by contrast, supplies defaults for its required
        // fields.
        internal fun correctErrors(): Builder = this
    }
}
