// Local replacement of the runtime's awsJson protocol pieces, written from their callers; error bodies are read with Jackson.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.operation.HttpMiddleware
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.ObjectMapper

/** Sets the awsJson target header "<serviceName>.<operationName>" and, for a body, its content type. */
class AwsJsonProtocol(private val serviceName: String, private val version: String) : HttpMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder, attempt: Int, maxAttempts: Int) {
        request.headers["X-Amz-Target"] = "$serviceName.${context[HttpOperationContext.OperationName]}"
        if (request.body !is HttpBody.Empty) request.headers.setMissing("Content-Type", "application/x-amz-json-$version")
    }
}

object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /** Code from X-Amzn-ErrorType, else the body's __type or code; message from message or Message. Throws on a body that isn't JSON. */
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { mapper.readTree(it) }
        val field = { name: String -> body?.get(name)?.takeIf { it.isTextual }?.asText() }
        val code = headers["X-Amzn-ErrorType"] ?: field("__type") ?: field("code")
        return ErrorDetails(code?.let(::sanitize), field("message") ?: field("Message"))
    }

    private fun sanitize(code: String): String = code.substringAfter('#').substringBefore(':')
}
