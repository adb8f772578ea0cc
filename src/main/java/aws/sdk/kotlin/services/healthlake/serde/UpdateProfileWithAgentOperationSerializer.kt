package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateProfileWithAgentOperationSerializer : HttpSerializer.NonStreaming<UpdateProfileWithAgentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateProfileWithAgentRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/"
            val payload = serializeUpdateProfileWithAgentOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // The Content-Type is set only when there is a body. setMissing keeps any Content-Type
            // already set on the request.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
}
