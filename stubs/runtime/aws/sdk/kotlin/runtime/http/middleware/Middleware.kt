// Local replacement of the SDK's request middleware, written from its callers.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.HttpMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** One invocation id per operation call, and each attempt's number. */
class AwsRetryHeaderMiddleware : HttpMiddleware {
    private val invocationId = UUID.randomUUID().toString()

    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder, attempt: Int, maxAttempts: Int) {
        request.headers["amz-sdk-invocation-id"] = invocationId
        request.headers["amz-sdk-request"] = "attempt=$attempt; max=$maxAttempts"
    }
}

class UserAgent(private val metadata: AwsUserAgentMetadata) : HttpMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder, attempt: Int, maxAttempts: Int) {
        request.headers["User-Agent"] = metadata.userAgent
    }
}

/** Forwards the environment's _X_AMZN_TRACE_ID as X-Amzn-Trace-Id, when set. */
class RecursionDetection : HttpMiddleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder, attempt: Int, maxAttempts: Int) {
        System.getenv("_X_AMZN_TRACE_ID")?.takeIf { it.isNotEmpty() }?.let { request.headers.setMissing("X-Amzn-Trace-Id", it) }
    }
}
