/*
 * Holds optional server-side encryption settings as an immutable value that is built through a DSL
 * builder. The companion invoke or copy runs a block on a Builder, and build then passes that
 * builder to the private constructor, which reads its single field. equals and hashCode compare
 * only kmsEncryptionConfig, and a null value hashes to 0.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Keeps the KmsEncryptionConfig companion so the builder's block overload can call its invoke to
 * build the nested value.
 */
internal val awsSdkKotlinServicesHealthlakeModelKmsEncryptionConfigDslBuilderRef : KmsEncryptionConfig.Companion = KmsEncryptionConfig

/** Server-side encryption settings of a data store. */
public class SseConfiguration private constructor(builder: Builder) {
    public val kmsEncryptionConfig: KmsEncryptionConfig? = builder.kmsEncryptionConfig

    override fun toString(): String = buildString {
        append("SseConfiguration(")
        append("kmsEncryptionConfig=$kmsEncryptionConfig")
        append(")")
    }

    override fun hashCode(): Int = (kmsEncryptionConfig?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SseConfiguration
        if (kmsEncryptionConfig != other.kmsEncryptionConfig) return false
        return true
    }

    /**
     * Seeds a Builder with this instance's field, so an empty block yields an equal but separate
     * instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): SseConfiguration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SseConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var kmsEncryptionConfig: KmsEncryptionConfig? = null

        @PublishedApi
        internal constructor(x: SseConfiguration) : this() {
            this.kmsEncryptionConfig = x.kmsEncryptionConfig
        }

        @PublishedApi
        internal fun build(): SseConfiguration = SseConfiguration(this)

        public fun kmsEncryptionConfig(block: KmsEncryptionConfig.Builder.() -> Unit) {
            this.kmsEncryptionConfig = awsSdkKotlinServicesHealthlakeModelKmsEncryptionConfigDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
