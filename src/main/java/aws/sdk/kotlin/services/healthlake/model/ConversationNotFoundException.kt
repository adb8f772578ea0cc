/*
 * Represents the service error raised when a requested conversation does not exist. It is tagged
 * as a client-side error and built through a DSL builder. The companion invoke and copy both fill
 * a Builder from a block and call build, which passes the builder to the private constructor and
 * on to HealthLakeException. Equality and hashing depend on the message alone.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The conversation could not be found.
 */
public class ConversationNotFoundException private constructor(builder: Builder) : HealthLakeException(builder.message) {
    init {
        // Setting the error type to Client in the error metadata lets callers tell this fault
        // apart from service-side failures.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ConversationNotFoundException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so the only equal object is another
        // ConversationNotFoundException with the same message.
        if (other == null || this::class != other::class) return false

        other as ConversationNotFoundException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ConversationNotFoundException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ConversationNotFoundException) : this() {
            this.message = x.message
        }

        public var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ConversationNotFoundException = ConversationNotFoundException(this)

        internal fun correctErrors(): Builder {
            // Replaces a null message with an empty string, so a builder passed through here
            // yields a non-null message.
            if (message == null) message = ""
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ConversationNotFoundException = Builder().apply(block).build()
    }
}
