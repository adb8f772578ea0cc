/*
 * Turns an HTTP error response for an agent message that falls outside its context into an
 * AgentMessageOutOfContextException. The deserialize method creates an empty builder and, when a
 * body is present, fills it from the JSON through the helper below. It then builds the exception.
 * The helper copies the "Message" member into the builder.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AgentMessageOutOfContextException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class AgentMessageOutOfContextExceptionDeserializer :
    HttpDeserializer.NonStreaming<AgentMessageOutOfContextException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): AgentMessageOutOfContextException {
        val builder = AgentMessageOutOfContextException.Builder()

        // A null payload leaves the builder untouched, so the built exception has a null message.
        if (payload != null) {
            deserializeAgentMessageOutOfContextExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAgentMessageOutOfContextExceptionError(
    builder: AgentMessageOutOfContextException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Gives null when the object has no more members, which breaks the loop; members other
            // than "Message" are skipped, so extra keys in the body are ignored and do not fail
            // parsing.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()

                null -> break@loop

                else -> skipValue()
            }
        }
    }
}
