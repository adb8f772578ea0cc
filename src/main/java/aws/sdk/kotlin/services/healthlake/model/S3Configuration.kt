/*
 * Pairs a KMS key ID with an S3 URI as an immutable value, and both are required. A Builder
 * collects the two strings, and build() throws IllegalArgumentException if either is null.
 * correctErrors can fill missing values first so that build() succeeds.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** S3 location and KMS key of job output. */
public class S3Configuration private constructor(builder: Builder) {
    public val kmsKeyId: String = requireNotNull(builder.kmsKeyId) { "A non-null value must be provided for kmsKeyId" }
    public val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }

    override fun toString(): String = buildString {
        append("S3Configuration(")
        append("kmsKeyId=$kmsKeyId,")
        append("s3Uri=$s3Uri")
        append(")")
    }

    /**
     * Example: if kmsKeyId hashes to 2 and s3Uri to 5, the result is 31 * 2 + 5 = 67. Swapping the
     * two strings generally gives a different hash.
     */
    override fun hashCode(): Int {
        var result = kmsKeyId.hashCode()
        result = 31 * result + s3Uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as S3Configuration
        if (kmsKeyId != other.kmsKeyId) return false
        if (s3Uri != other.s3Uri) return false
        return true
    }

    /**
     * Fields the block leaves unset keep this object's values. build() still rejects a field that
     * the block sets back to null.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): S3Configuration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): S3Configuration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var kmsKeyId: String? = null
        public var s3Uri: String? = null

        @PublishedApi
        internal constructor(x: S3Configuration) : this() {
            this.kmsKeyId = x.kmsKeyId
            this.s3Uri = x.s3Uri
        }

        @PublishedApi
        internal fun build(): S3Configuration = S3Configuration(this)

        /**
         * Only nulls are replaced; a value already set is kept even if it is empty.
         */
        internal fun correctErrors(): Builder = apply {
            if (kmsKeyId == null) kmsKeyId = ""
            if (s3Uri == null) s3Uri = ""
        }
    }
}
