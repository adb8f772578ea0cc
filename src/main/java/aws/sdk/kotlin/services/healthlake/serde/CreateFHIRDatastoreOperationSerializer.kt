package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateFHIRDatastoreOperationSerializer : HttpSerializer.NonStreaming<CreateFhirDatastoreRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFhirDatastoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload: ByteArray = serializeCreateFHIRDatastoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // When the serialized body is empty, no Content-Type is sent.
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type a caller already put on the request and only fills
            // it in when absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
