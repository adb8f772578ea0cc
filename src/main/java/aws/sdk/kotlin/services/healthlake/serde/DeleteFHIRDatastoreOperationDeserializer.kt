/*
 * Turns the HTTP response of the delete-FHIR-datastore call into a DeleteFhirDatastoreResponse, or
 * throws. deserialize sends non-success statuses to throwDeleteFhirDatastoreError. That function
 * reads the error code and hands the call to the deserializer chosen for that code. On success,
 * deserializeDeleteFHIRDatastoreOperationBody fills the builder from the JSON body, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.DatastoreStatus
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

public class DeleteFHIRDatastoreOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFhirDatastoreResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFhirDatastoreResponse {
        // The error function returns Nothing, so every line after this check runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) { throwDeleteFhirDatastoreError(context, call, payload) }
        val builder = DeleteFhirDatastoreResponse.Builder()
        // With a null payload no field is set, but correctErrors and build still run on the empty
        // builder.
        if (payload != null) {
            deserializeDeleteFHIRDatastoreOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteFhirDatastoreError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so the response is rebuilt around those bytes.
    // The per-error deserializers and the metadata step below then read the wrapped call rather
    // than the original one.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        // If the error body or headers cannot be parsed, a generic HealthLakeException is thrown
        // with the parse failure as its cause and no error details in its metadata.
        val ex = HealthLakeException("Failed to parse response as 'awsJson1_0' error", e)
        ex.setAseErrorMetadata(wrappedCall.response, null)
        throw ex
    }
    // Each known error code selects its own deserializer, which builds the typed exception from
    // the wrapped call. Any other code, including a missing one, falls back to a generic
    // HealthLakeException carrying the server's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // The typed and generic exceptions alike get the parsed code and message attached before being
    // thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteFHIRDatastoreOperationBody(builder: DeleteFhirDatastoreResponse.Builder, payload: ByteArray) {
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
        // Fields are read in whatever order the body lists them until findNextFieldIndex returns
        // null at the end of the object. Keys not listed in OBJ_DESCRIPTOR are skipped, so extra
        // response fields do not cause a failure.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DATASTOREARN_DESCRIPTOR.index -> builder.datastoreArn = deserializeString()
                DATASTOREENDPOINT_DESCRIPTOR.index -> builder.datastoreEndpoint = deserializeString()
                DATASTOREID_DESCRIPTOR.index -> builder.datastoreId = deserializeString()
                // The status arrives as a plain JSON string and is turned into a DatastoreStatus
                // through fromValue.
                DATASTORESTATUS_DESCRIPTOR.index -> builder.datastoreStatus = DatastoreStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
