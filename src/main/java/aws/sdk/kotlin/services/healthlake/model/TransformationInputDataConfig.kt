/*
 * Describes the input of a transformation job: a required S3 URI and an optional source format. A
 * Builder collects both values. build() throws IllegalArgumentException if the URI is null, unless
 * correctErrors has first filled it with an empty string.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of a data transformation job. */
public class TransformationInputDataConfig private constructor(builder: Builder) {
    /**
     * Checked during construction; a missing URI fails in build().
     */
    public val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }
    /**
     * Optional, so no check is made. A null format hashes as 0 and prints as null.
     */
    public val sourceFormat: SourceFormat? = builder.sourceFormat

    override fun toString(): String = buildString {
        append("TransformationInputDataConfig(")
        append("s3Uri=$s3Uri,")
        append("sourceFormat=$sourceFormat")
        append(")")
    }

    /**
     * Example: with a null sourceFormat the result is s3Uri.hashCode() * 31, since the null format
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = s3Uri.hashCode()
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TransformationInputDataConfig
        if (s3Uri != other.s3Uri) return false
        if (sourceFormat != other.sourceFormat) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TransformationInputDataConfig = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TransformationInputDataConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var s3Uri: String? = null
        public var sourceFormat: SourceFormat? = null

        @PublishedApi
        internal constructor(x: TransformationInputDataConfig) : this() {
            this.s3Uri = x.s3Uri
            this.sourceFormat = x.sourceFormat
        }

        @PublishedApi
        internal fun build(): TransformationInputDataConfig = TransformationInputDataConfig(this)

        /**
         * Fills only a missing URI; sourceFormat may stay null and is left as it is.
         */
        internal fun correctErrors(): Builder = apply {
            if (s3Uri == null) s3Uri = ""
        }
    }
}
