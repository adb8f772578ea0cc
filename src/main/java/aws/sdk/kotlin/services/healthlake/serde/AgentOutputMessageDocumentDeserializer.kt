/*
 * Reads one AgentOutputMessage from a deserializer positioned at its JSON object, fills an
 * AgentOutputMessage.Builder field by field, and builds the result at the end. Fields are matched
 * by their JSON names Body, OptionsList and Type, in whatever order they arrive, and anything else
 * is skipped.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AgentOutputMessage
import aws.sdk.kotlin.services.healthlake.model.AgentOutputMessageType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAgentOutputMessageDocument(deserializer: Deserializer): AgentOutputMessage {
    val builder = AgentOutputMessage.Builder()
    val BODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Body"))
    val OPTIONSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OptionsList"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BODY_DESCRIPTOR)
        field(OPTIONSLIST_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the index of the next known field and null once the object
        // ends. For an unrecognised name, skipValue consumes that member so the loop stays in step
        // with the input.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BODY_DESCRIPTOR.index -> builder.body = deserializeString()
                OPTIONSLIST_DESCRIPTOR.index -> builder.optionsList = deserializer.deserializeList(OPTIONSLIST_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null inside OptionsList aborts the whole read with
                        // DeserializationException rather than being dropped, so for ["a", null]
                        // no message is built at all.
                        val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'OptionsList'.") }
                        col0.add(el0)
                    }
                    col0
                }
                TYPE_DESCRIPTOR.index -> builder.type = AgentOutputMessageType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
