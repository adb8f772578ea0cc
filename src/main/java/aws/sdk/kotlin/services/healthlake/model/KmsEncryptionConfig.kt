/*
 * Wraps a single optional KMS key identifier in an immutable value. The companion invoke and copy
 * both run a block on a Builder and pass it to the private constructor through build.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** KMS key used for server-side encryption. */
public class KmsEncryptionConfig private constructor(builder: Builder) {
    public val kmsKeyId: String? = builder.kmsKeyId

    override fun toString(): String = buildString {
        append("KmsEncryptionConfig(")
        append("kmsKeyId=$kmsKeyId")
        append(")")
    }

    /**
     * Returns 0 when no key is set, so all configs without a key share one hash and are equal to
     * each other.
     */
    override fun hashCode(): Int = (kmsKeyId?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as KmsEncryptionConfig
        if (kmsKeyId != other.kmsKeyId) return false
        return true
    }

    /**
     * Starts from the current key, so an empty block yields an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): KmsEncryptionConfig = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): KmsEncryptionConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var kmsKeyId: String? = null

        @PublishedApi
        internal constructor(x: KmsEncryptionConfig) : this() {
            this.kmsKeyId = x.kmsKeyId
        }

        @PublishedApi
        internal fun build(): KmsEncryptionConfig = KmsEncryptionConfig(this)

        /**
         * Makes no changes, so a null key stays null.
         */
        internal fun correctErrors(): Builder = this
    }
}
