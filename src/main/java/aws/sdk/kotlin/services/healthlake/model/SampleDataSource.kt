/*
 * Wraps a single required S3 URI in an immutable value built through a Builder lambda. build()
 * throws IllegalArgumentException when the URI was never set.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Sample data a profile is made from. */
public class SampleDataSource private constructor(builder: Builder) {
    public val s3Uri: String = requireNotNull(builder.s3Uri) { "A non-null value must be provided for s3Uri" }

    override fun toString(): String = buildString {
        append("SampleDataSource(")
        append("s3Uri=$s3Uri")
        append(")")
    }

    /**
     * With one field, the hash is just the URI's hash, which matches equals comparing only s3Uri.
     */
    override fun hashCode(): Int = s3Uri.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SampleDataSource
        if (s3Uri != other.s3Uri) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): SampleDataSource = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SampleDataSource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var s3Uri: String? = null

        @PublishedApi
        internal constructor(x: SampleDataSource) : this() {
            this.s3Uri = x.s3Uri
        }

        @PublishedApi
        internal fun build(): SampleDataSource = SampleDataSource(this)

        /**
         * Fills a null URI with an empty string so build() passes its check; a URI already set is
         * kept.
         */
        internal fun correctErrors(): Builder = apply {
            if (s3Uri == null) s3Uri = ""
        }
    }
}
