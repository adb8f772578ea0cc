// Local replacement of the runtime's endpoint types, written from their callers.
package aws.smithy.kotlin.runtime.client.endpoints

import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Where a call goes: an absolute URL such as https://host:port/path. */
data class Endpoint(val url: String)

fun interface EndpointResolver {
    fun resolve(context: ExecutionContext): Endpoint
}
