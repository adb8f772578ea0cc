/*
 * Wraps one optional analytics status in an immutable value built through a Builder by invoke or
 * copy.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** NLP settings of a data store. */
public class NlpConfiguration private constructor(builder: Builder) {
    /**
     * Null when unset; stored as given, with no check.
     */
    public val status: AnalyticsStatus? = builder.status

    override fun toString(): String = buildString {
        append("NlpConfiguration(")
        append("status=$status")
        append(")")
    }

    /**
     * A null status hashes to 0.
     */
    override fun hashCode(): Int = (status?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as NlpConfiguration
        if (status != other.status) return false
        return true
    }

    /**
     * Inline, so the block runs at the call site on a Builder seeded with the current status.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): NlpConfiguration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): NlpConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var status: AnalyticsStatus? = null

        @PublishedApi
        internal constructor(x: NlpConfiguration) : this() {
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): NlpConfiguration = NlpConfiguration(this)

        /**
         * Makes no changes, so a null status is not replaced.
         */
        internal fun correctErrors(): Builder = this
    }
}
