/*
 * Defines a service error carrying only a message, which goes to HealthLakeException when the
 * object is made. invoke and copy both route through a Builder. The init block then records the
 * error type as Client in the SDK error metadata. equals and hashCode look at the message alone,
 * so this type adds no fields of its own to compare.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ServiceQuotaExceededException private constructor(builder: Builder) : HealthLakeException(builder.message) {

    init {
        // The metadata attribute is written at construction, so every instance reports a
        // client-side error type.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.healthlake.model.ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=${this@ServiceQuotaExceededException.message}")
        append(")")
    }

    /**
     * A null message hashes to 0, matching equals, which treats two null messages as equal.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ServiceQuotaExceededException

        // Only the message decides equality; stack traces and the point of throw are ignored.
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.healthlake.model.ServiceQuotaExceededException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ServiceQuotaExceededException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        // Has no required fields to fill, so it returns the same Builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
