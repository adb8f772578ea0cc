/*
 * Models the client-side validation error for HealthLake, built only through the nested Builder.
 * Both the companion invoke and copy fill a Builder and call build, which hands it to the private
 * constructor. The init block then tags the error metadata. Equality and hashing depend on message
 * alone, so two instances with the same message compare equal.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ValidationException private constructor(builder: Builder) : HealthLakeException(builder.message) {

    init {
        // Runs on every construction, so each instance, copies included, reports
        // ServiceException.ErrorType.Client in its error metadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.healthlake.model.ValidationException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=${this@ValidationException.message}")
        append(")")
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, consistent with equals, which treats two null messages as
        // equal.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    /**
     * Starts from a Builder seeded with this instance's message, so an empty block yields an equal
     * but separate instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.healthlake.model.ValidationException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ValidationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
