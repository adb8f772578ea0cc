/*
 * Builds a ConversationNotFoundException from an HTTP error response. deserialize creates a
 * builder, lets the private helper fill it from the JSON payload when there is one, then applies
 * correctErrors and builds. The exception is returned from here, not thrown.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ConversationNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ConversationNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ConversationNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConversationNotFoundException {
        val builder = ConversationNotFoundException.Builder()
        // A missing body still yields an exception, with an empty message, so callers always get
        // a typed error.
        if (payload != null) {
            deserializeConversationNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeConversationNotFoundExceptionError(
    builder: ConversationNotFoundException.Builder,
    payload: ByteArray,
) {
    // The helper parses the raw bytes itself with a new JsonDeserializer, so the caller passes
    // only bytes and the builder.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Fields are matched by the JSON name Message. For a body such as
            // {"Message":"x","Code":1}, the message becomes x and Code is skipped.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
