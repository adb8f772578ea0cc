/*
 * Holds the one required preload data type as an immutable value. The private constructor throws
 * if the builder's type is null, so invoke and copy fail unless the type is set.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Data preloaded into a new data store. */
public class PreloadDataConfig private constructor(builder: Builder) {
    /**
     * requireNotNull raises IllegalArgumentException with this message when no type was given.
     */
    public val preloadDataType: PreloadDataType = requireNotNull(builder.preloadDataType) { "A non-null value must be provided for preloadDataType" }

    override fun toString(): String = buildString {
        append("PreloadDataConfig(")
        append("preloadDataType=$preloadDataType")
        append(")")
    }

    /**
     * The field is never null, so its hash is used directly.
     */
    override fun hashCode(): Int = preloadDataType.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as PreloadDataConfig
        if (preloadDataType != other.preloadDataType) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): PreloadDataConfig = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PreloadDataConfig = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var preloadDataType: PreloadDataType? = null

        @PublishedApi
        internal constructor(x: PreloadDataConfig) : this() {
            this.preloadDataType = x.preloadDataType
        }

        @PublishedApi
        internal fun build(): PreloadDataConfig = PreloadDataConfig(this)

        internal fun correctErrors(): Builder = apply {
            // Fills a missing type with SdkUnknown("no value provided") so that build succeeds; a
            // type that is already set, even an SdkUnknown, is kept.
            if (preloadDataType == null) preloadDataType = PreloadDataType.SdkUnknown("no value provided")
        }
    }
}
