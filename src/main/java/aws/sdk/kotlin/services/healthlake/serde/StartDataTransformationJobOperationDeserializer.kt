/*
 * Turns the HTTP response of a StartDataTransformationJob call into either a response object or a
 * thrown exception. The deserializer class checks the status first. Failures go to
 * throwStartDataTransformationJobError, which never returns. Successes go to the body reader,
 * which fills a builder from the JobId and JobStatus fields. The error path reads a code from the
 * headers and payload, picks a typed exception deserializer by that code, and attaches metadata
 * taken from a response that carries the already-read payload.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.StartDataTransformationJobResponse
import aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class StartDataTransformationJobOperationDeserializer : HttpDeserializer.NonStreaming<StartDataTransformationJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDataTransformationJobResponse {
        val response = call.response
        // A non-success status always ends in a throw because the error helper returns Nothing, so
        // the builder below is reached only on success.
        if (!response.status.isSuccess()) {
            throwStartDataTransformationJobError(context, call, payload)
        }

        val builder = StartDataTransformationJobResponse.Builder()
        // A null payload leaves both fields unset instead of failing.
        if (payload != null) {
            deserializeStartDataTransformationJobOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}

private fun throwStartDataTransformationJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read from the body, so it is reattached to a copied call. The
    // per-code deserializers and the metadata receive this copy rather than the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val baseException = HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex)
        baseException.setAseErrorMetadata(wrappedCall.response, null)
        throw baseException
    }

    // For example, the code ThrottlingException selects ThrottlingExceptionDeserializer, while an
    // unrecognised code falls back to a HealthLakeException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }

    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeStartDataTransformationJobOperationBody(builder: StartDataTransformationJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val jobIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val jobStatusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(jobIdDescriptor)
        field(jobStatusDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                jobIdDescriptor.index -> builder.jobId = deserializeString()
                // JobStatus arrives as a JSON string and is mapped through
                // TransformationJobStatus.fromValue.
                jobStatusDescriptor.index -> builder.jobStatus = TransformationJobStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
