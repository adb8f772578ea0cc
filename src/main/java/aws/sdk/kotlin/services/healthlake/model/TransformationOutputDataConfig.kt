/*
 * Wraps the single, required S3 configuration for a transformation job's output. The constructor
 * rejects a Builder whose s3Configuration is still null. Callers must therefore set it before
 * build runs, either directly or through the nested s3Configuration block.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Output of a data transformation job. */
public class TransformationOutputDataConfig private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with the given message when the Builder left
     * this field null.
     */
    public val s3Configuration: DataTransformationS3Configuration = requireNotNull(builder.s3Configuration) { "A non-null value must be provided for s3Configuration" }

    override fun toString(): String = buildString {
        append("TransformationOutputDataConfig(")
        append("s3Configuration=$s3Configuration")
        append(")")
    }

    override fun hashCode(): Int = s3Configuration.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TransformationOutputDataConfig
        if (s3Configuration != other.s3Configuration) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TransformationOutputDataConfig = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TransformationOutputDataConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var s3Configuration: DataTransformationS3Configuration? = null

        @PublishedApi
        internal constructor(x: TransformationOutputDataConfig) : this() {
            this.s3Configuration = x.s3Configuration
        }

        @PublishedApi
        internal fun build(): TransformationOutputDataConfig = TransformationOutputDataConfig(this)

        /**
         * Builds the nested configuration from the block through its companion invoke, replacing
         * any value set earlier.
         */
        public fun s3Configuration(block: DataTransformationS3Configuration.Builder.() -> Unit) {
            this.s3Configuration = aws.sdk.kotlin.services.healthlake.model.DataTransformationS3Configuration.invoke(block)
        }

        /**
         * Fills a missing configuration with one made from an empty nested Builder after that
         * Builder's own correctErrors. A later build then does not fail on the null check above.
         */
        internal fun correctErrors(): Builder = apply {
            if (s3Configuration == null) s3Configuration = DataTransformationS3Configuration.Builder().correctErrors().build()
        }
    }
}
