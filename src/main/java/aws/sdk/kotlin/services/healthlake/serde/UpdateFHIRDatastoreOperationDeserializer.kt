/*
 * Reads the UpdateFHIRDatastore HTTP response, returning an UpdateFhirDatastoreResponse on success
 * and throwing otherwise. On failure, throwUpdateFhirDatastoreError parses the error code from the
 * headers and payload, builds the matching exception through its deserializer, attaches response
 * metadata and throws. On success, deserializeUpdateFHIRDatastoreOperationBody copies the
 * datastore's ARN, endpoint, id and status from the JSON body into the builder.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DatastoreStatus
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreResponse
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

internal fun throwUpdateFhirDatastoreError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is put back on both the response and a copy of the call. The error deserializers
    // receive wrappedCall, while setAseErrorMetadata receives wrappedResponse.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Six codes have dedicated types here, including ConflictException, which the UntagResource
    // mapping lacks. Any other code yields a HealthLakeException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // This runs after the when block, so every thrown exception, dedicated or generic, carries the
    // same response metadata and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateFHIRDatastoreOperationBody(builder: UpdateFhirDatastoreResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATASTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreArn"))
    val DATASTOREENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreEndpoint"))
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val DATASTORESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatastoreStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASTOREARN_DESCRIPTOR)
        field(DATASTOREENDPOINT_DESCRIPTOR)
        field(DATASTOREID_DESCRIPTOR)
        field(DATASTORESTATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may arrive in any order, and unknown ones are skipped. Each recognised key
            // overwrites its builder field, so a repeated key keeps its last value.
            when (findNextFieldIndex()) {
                DATASTOREARN_DESCRIPTOR.index -> builder.datastoreArn = deserializeString()
                DATASTOREENDPOINT_DESCRIPTOR.index -> builder.datastoreEndpoint = deserializeString()
                DATASTOREID_DESCRIPTOR.index -> builder.datastoreId = deserializeString()
                // The status string goes through DatastoreStatus.fromValue, so callers compare
                // against enum values such as DatastoreStatus.Active rather than text.
                DATASTORESTATUS_DESCRIPTOR.index -> builder.datastoreStatus = DatastoreStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class UpdateFHIRDatastoreOperationDeserializer : HttpDeserializer.NonStreaming<UpdateFhirDatastoreResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateFhirDatastoreResponse {
        // Non-success responses never reach the builder, because the error helper always throws.
        if (!call.response.status.isSuccess()) throwUpdateFhirDatastoreError(context, call, payload)

        val builder = UpdateFhirDatastoreResponse.Builder()
        // Without a body the response is still built, with all four fields left unset.
        payload?.let { deserializeUpdateFHIRDatastoreOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
