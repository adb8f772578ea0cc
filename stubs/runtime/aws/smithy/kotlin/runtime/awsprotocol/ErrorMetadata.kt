// Local replacement of the runtime's AWS protocol helpers, written from their callers.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

object AwsAttributes {
    val Region = AttributeKey<String>("AwsRegion")
}

/** The error code and message of an error answer. */
data class ErrorDetails(val code: String?, val message: String?)

/** Records the response, its request id and [errorDetails] on a [ServiceException]; other exceptions are left alone. */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    attributes.setIfNotNull(ServiceErrorMetadata.RequestId, response.headers["x-amzn-RequestId"])
    attributes.setIfNotNull(ServiceErrorMetadata.ErrorCode, errorDetails?.code)
    attributes.setIfNotNull(ServiceErrorMetadata.ErrorMessage, errorDetails?.message)
}

@JvmName("setAseErrorMetadataOn")
fun Throwable.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) = setAseErrorMetadata(this, response, errorDetails)

private fun <T : Any> MutableAttributes.setIfNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) set(key, value)
}

/** The response with [payload] as its body again, so that it can be read once more. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody.fromBytes(payload ?: ByteArray(0)))
