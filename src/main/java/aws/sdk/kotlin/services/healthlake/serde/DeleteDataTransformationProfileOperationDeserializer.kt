/*
 * Turns the HTTP response of a DeleteDataTransformationProfile call into a
 * DeleteDataTransformationProfileResponse, or throws. A status that is not successful goes to
 * `throwDeleteDataTransformationProfileError`, which parses the REST JSON error body, chooses an
 * exception by error code, attaches error metadata and throws it. A successful response with a
 * body is parsed by `deserializeDeleteDataTransformationProfileOperationBody`, which fills the
 * deletion time, profile id and profile name on the builder.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DeleteDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDataTransformationProfileResponse {
        val response = call.response
        // The error function returns Nothing, so execution continues past this check only for
        // successful statuses.
        if (!response.status.isSuccess()) {
            throwDeleteDataTransformationProfileError(context, call, payload)
        }

        val builder = DeleteDataTransformationProfileResponse.Builder()
        // With a null payload no body is parsed, and the response is built from a builder with
        // every field unset.
        if (payload != null) {
            deserializeDeleteDataTransformationProfileOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: either the parse-failure exception or the exception chosen from the error code.
 */
internal fun throwDeleteDataTransformationProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back onto a copy of the response, so the specific exception
    // deserializers and the error metadata can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        val ex = HealthLakeException("Failed to parse response as 'awsJson1_0' error", e)
        ex.setAseErrorMetadata(wrappedCall.response, null)
        throw ex
    }
    // For example, a code of "ValidationException" is built by ValidationExceptionDeserializer;
    // any code not listed produces a generic HealthLakeException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen, including the generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteDataTransformationProfileOperationBody(builder: DeleteDataTransformationProfileResponse.Builder, payload: ByteArray) {
    // Builds a fresh JSON reader over the whole payload, since this body is the top-level object
    // of the response.
    val deserializer = JsonDeserializer(payload)
    val DELETIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("DeletionTime"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETIONTIME_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // DeletionTime is read as seconds since the epoch; unknown members are skipped,
                // and a null index ends the loop as in the other struct readers.
                DELETIONTIME_DESCRIPTOR.index -> builder.deletionTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
