// Local replacement of the runtime's core types (DSL marker, exceptions, error metadata), written from their callers.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes
import aws.smithy.kotlin.runtime.http.HttpResponse

@Target(AnnotationTarget.CLASS)
annotation class SdkDsl

/** A failure detected on the client side, before or without a service answer. */
open class ClientException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** An error answered by the service; its details are in [sdkErrorMetadata]. */
open class ServiceException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    enum class ErrorType { Client, Server, Unknown }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

class ServiceErrorMetadata {
    val attributes: MutableAttributes = mutableAttributes()

    val errorCode: String? get() = attributes.getOrNull(ErrorCode)
    val errorMessage: String? get() = attributes.getOrNull(ErrorMessage)
    val requestId: String? get() = attributes.getOrNull(RequestId)
    val errorType: ServiceException.ErrorType get() = attributes.getOrNull(ErrorType) ?: ServiceException.ErrorType.Unknown
    val protocolResponse: HttpResponse? get() = attributes.getOrNull(ProtocolResponse)

    companion object {
        val ErrorCode = AttributeKey<String>("ErrorCode")
        val ErrorMessage = AttributeKey<String>("ErrorMessage")
        val RequestId = AttributeKey<String>("RequestId")
        val ErrorType = AttributeKey<ServiceException.ErrorType>("ErrorType")
        val ProtocolResponse = AttributeKey<HttpResponse>("ProtocolResponse")
    }
}
