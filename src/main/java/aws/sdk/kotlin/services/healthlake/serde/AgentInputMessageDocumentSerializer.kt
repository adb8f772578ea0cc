/*
 * Writes an AgentInputMessage as a JSON object with a "Body" string member and a "Type" enum
 * member.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AgentInputMessage
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeAgentInputMessageDocument(serializer: Serializer, input: AgentInputMessage) {
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BODY_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // The members are written between beginStruct and endStruct, which open and close the JSON
    // object.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            field(BODY_DESCRIPTOR, input.body)
            // The enum goes out as its value string, the form sent on the wire.
            field(TYPE_DESCRIPTOR, input.type.value)
        }
        .endStruct()
}
