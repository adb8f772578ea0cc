/*
 * Holds one optional error message and is made through the companion invoke or copy. Each of these
 * runs a block on a Builder and then builds. Equality, hash and string form depend only on
 * errorMessage.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Why a data store failed. */
public class ErrorCause private constructor(builder: Builder) {
    public val errorMessage: String? = builder.errorMessage

    override fun toString(): String = buildString {
        append("ErrorCause(")
        append("errorMessage=$errorMessage")
        append(")")
    }

    override fun hashCode(): Int = (errorMessage?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ErrorCause
        if (errorMessage != other.errorMessage) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ErrorCause = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ErrorCause = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var errorMessage: String? = null

        @PublishedApi
        internal constructor(x: ErrorCause) : this() {
            this.errorMessage = x.errorMessage
        }

        @PublishedApi
        internal fun build(): ErrorCause = ErrorCause(this)

        /**
         * Applies no defaults; a missing message stays null.
         */
        internal fun correctErrors(): Builder = this
    }
}
