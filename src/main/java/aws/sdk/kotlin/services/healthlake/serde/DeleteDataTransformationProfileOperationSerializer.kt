/*
 * Builds the HTTP request for deleting a data transformation profile. serialize fixes the method
 * and path, asks serializeDeleteDataTransformationProfileOperationBody for the JSON bytes, and
 * adds the content type. The body function writes a single JSON object whose only possible key is
 * ProfileId, taken from the request.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class DeleteDataTransformationProfileOperationSerializer : HttpSerializer.NonStreaming<DeleteDataTransformationProfileRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteDataTransformationProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the root, so nothing from the input reaches the URL; the profile
            // is identified only through the JSON body.
            path.encoded = "/"
        }
        val payload = serializeDeleteDataTransformationProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing adds the JSON 1.0 content type only when no Content-Type header is already
        // present, so a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0") }
        return builder
    }
}

internal fun serializeDeleteDataTransformationProfileOperationBody(context: ExecutionContext, input: DeleteDataTransformationProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call; the serial name given here is the exact JSON key
    // written to the body.
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEID_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null profileId writes no key at all, so the body is an empty object such as {} rather
        // than a ProfileId set to null.
        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
        endStruct()
    }
    return serializer.toByteArray()
}
