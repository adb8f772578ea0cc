/*
 * Turns the HTTP response of the UpdateProfileWithAgent call into a response object, or into a
 * thrown exception. deserialize checks the status first. On failure it hands off to
 * throwUpdateProfileWithAgentError, which returns Nothing and so always throws. On success it
 * fills a builder from the JSON payload when one is present, then runs correctErrors and builds.
 * The error path reads the error code from the headers and payload and picks a matching
 * per-exception deserializer, falling back to a generic HealthLakeException. It then attaches
 * service error metadata before throwing.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateProfileWithAgentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProfileWithAgentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProfileWithAgentResponse {
        // Because the throw helper's return type is Nothing, the code below runs only for
        // successful statuses.
        if (!call.response.status.isSuccess()) {
            throwUpdateProfileWithAgentError(context, call, payload)
        }
        val builder = UpdateProfileWithAgentResponse.Builder()
        // A null payload leaves every field of the builder unset.
        if (payload != null) {
            deserializeUpdateProfileWithAgentOperationBody(builder, payload)
        }
        // correctErrors runs after all payload fields are assigned and before build, so it sees
        // the final builder state.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateProfileWithAgentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The specific deserializers and the metadata both receive callWithPayload, whose response is
    // rebuilt with the payload attached.
    val response = call.response.withPayload(payload)
    val callWithPayload = call.copy(response = response)
    // If the error body cannot be parsed, the failure becomes a HealthLakeException with the parse
    // exception as its cause, and its metadata gets null details because no error code was found.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(callWithPayload.response, null)
        }
    }

    // Codes are matched as exact strings; an unlisted code, such as a newly added one, falls to a
    // plain HealthLakeException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "AgentMessageOutOfContextException" -> AgentMessageOutOfContextExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ConversationNotFoundException" -> ConversationNotFoundExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "UnsupportedMIMETypeException" -> UnsupportedMimeTypeExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "NotImplementedOperationException" -> NotImplementedOperationExceptionDeserializer().deserialize(context, callWithPayload, payload)
        else -> HealthLakeException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    ex.setAseErrorMetadata(callWithPayload.response, errorDetails)
    throw ex
}

internal fun deserializeUpdateProfileWithAgentOperationBody(builder: UpdateProfileWithAgentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
     val AGENTRESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AgentResponse"))
     val CONVERSATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConversationId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
        field(AGENTRESPONSE_DESCRIPTOR)
        field(CONVERSATIONID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them. findNextFieldIndex returns null
        // at the end of the object, which ends the loop, and unknown keys are skipped so that
        // extra fields do not fail parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The nested AgentResponse object is read by its document deserializer from the
                // same deserializer, so reading continues after it at the next key.
                AGENTRESPONSE_DESCRIPTOR.index -> builder.agentResponse = deserializeAgentOutputMessageDocument(deserializer)
                CONVERSATIONID_DESCRIPTOR.index -> builder.conversationId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
