package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON request body, writing only the members that are set.
 */
internal fun serializeDeleteDataTransformationProfileOperationBody(context: ExecutionContext, input: DeleteDataTransformationProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEID_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null profileId is left out rather than written as JSON null, so the body is then an
        // empty object.
        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
        endStruct()
    }
    return serializer.toByteArray()
}
