// Local replacement of the runtime's interceptor interface, written from its callers: the hooks roundTrip offers.
package aws.smithy.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Hooks called in registration order by roundTrip. */
interface HttpInterceptor {
    fun readBeforeExecution(context: ExecutionContext) {}
    /** Once per attempt, after the middleware and before signing. */
    fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {}
    fun readAfterExecution(context: ExecutionContext, result: Result<Any?>) {}
}
