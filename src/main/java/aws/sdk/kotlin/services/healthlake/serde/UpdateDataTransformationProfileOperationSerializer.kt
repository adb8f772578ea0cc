/*
 * Builds the UpdateDataTransformationProfile HTTP request as a POST to the root path.
 * serializeUpdateDataTransformationProfileOperationBody writes each non-null request member under
 * its own JSON key and returns the bytes. serialize wraps those bytes as the body and adds the
 * JSON Content-Type only if the body is not HttpBody.Empty and no Content-Type is set yet.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateDataTransformationProfileOperationSerializer : HttpSerializer.NonStreaming<UpdateDataTransformationProfileRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateDataTransformationProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }

        val payloadBody = serializeUpdateDataTransformationProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBody)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeUpdateDataTransformationProfileOperationBody(context: ExecutionContext, input: UpdateDataTransformationProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROFILEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileDescription"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILEMAPPING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ProfileMapping"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEDESCRIPTION_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILEMAPPING_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null strings are skipped rather than sent as JSON null. A request with only profileId
        // and profileName set therefore yields just those two keys.
        input.profileDescription?.let { field(PROFILEDESCRIPTION_DESCRIPTOR, it) }
        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
        // ProfileMapping is written as a JSON object, with entries in the map's iteration order.
        // For example, mapOf("OBX" to "Observation") becomes "ProfileMapping": {"OBX":
        // "Observation"}. A null map omits the key, while an empty map writes {}.
        if (input.profileMapping != null) {
            mapField(PROFILEMAPPING_DESCRIPTOR) {
                input.profileMapping.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
        input.profileName?.let { field(PROFILENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
