/*
 * Builds the HTTP request for GetDataTransformationProfile as a POST to path "/" with a JSON
 * object body. The serializer class sets the method, path, body and Content-Type header. The
 * private helper writes the request's ProfileId and ProfileVersion into the JSON object, leaving
 * out any that are null.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.GetDataTransformationProfileRequest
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

internal class GetDataTransformationProfileOperationSerializer : HttpSerializer.NonStreaming<GetDataTransformationProfileRequest> {
    override fun serialize(context: ExecutionContext, input: GetDataTransformationProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }

        val payloadBody = serializeGetDataTransformationProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBody)
        // setMissing adds Content-Type only when no such header is already present and only for a
        // non-empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

/**
 * Null request properties are omitted, not written as JSON null. For example, profileId "p1" with
 * a null profileVersion gives {"ProfileId":"p1"}.
 */
private fun serializeGetDataTransformationProfileOperationBody(context: ExecutionContext, input: GetDataTransformationProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProfileVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEID_DESCRIPTOR)
        field(PROFILEVERSION_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {

        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }

        input.profileVersion?.let { field(PROFILEVERSION_DESCRIPTOR, it) }
        // endStruct closes the JSON object so that toByteArray returns a complete document.
        endStruct()
    }

    return serializer.toByteArray()
}
