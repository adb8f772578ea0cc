/*
 * Builds the HTTP request for the describe-data-transformation-job call. serialize() sets a POST
 * to the fixed path "/" and then passes the request object to
 * serializeDescribeDataTransformationJobOperationBody, whose JSON bytes become the body. The path
 * never names the operation, so the body and headers carry the whole request.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeDataTransformationJobOperationSerializer : HttpSerializer.NonStreaming<DescribeDataTransformationJobRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeDataTransformationJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDescribeDataTransformationJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already set on the builder; the awsJson 1.0 media type
        // is added only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDescribeDataTransformationJobOperationBody(context: ExecutionContext, input: DescribeDataTransformationJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // "JobId" is the key the service receives, not the Kotlin property name; the descriptors are
    // rebuilt on each call.
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null jobId is left out rather than written as null, so a request with no job id
        // serializes as an empty JSON object {}.
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
