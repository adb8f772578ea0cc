package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataTransformationProfileVersionsOperationSerializer : HttpSerializer.NonStreaming<ListDataTransformationProfileVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataTransformationProfileVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path. Only the JSON body differs between requests.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeListDataTransformationProfileVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when there is a body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
