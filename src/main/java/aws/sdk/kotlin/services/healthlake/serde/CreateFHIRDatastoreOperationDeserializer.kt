/*
 * Turns the HTTP response of the create-datastore call into either a CreateFhirDatastoreResponse
 * or a thrown exception. On a failing status, deserialize hands off to
 * throwCreateFhirDatastoreError, which never returns: it parses the error code and picks a typed
 * deserializer for four known codes, or falls back to a generic HealthLakeException. On success,
 * the JSON body, if any, fills a builder through deserializeCreateFHIRDatastoreOperationBody, and
 * then correctErrors and build run in that order.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreResponse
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

internal class CreateFHIRDatastoreOperationDeserializer : HttpDeserializer.NonStreaming<CreateFhirDatastoreResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFhirDatastoreResponse {
        val response = call.response
        // throwCreateFhirDatastoreError returns Nothing, so a failing status never reaches the
        // builder below.
        if (!response.status.isSuccess()) {
            throwCreateFhirDatastoreError(context, call, payload)
        }
        val builder = CreateFhirDatastoreResponse.Builder()
        // A null payload skips parsing, so the builder goes to correctErrors with no fields set.
        if (payload != null) {
            deserializeCreateFHIRDatastoreOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateFhirDatastoreError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are attached to a copy of the response and of the call. The typed error
    // deserializers and the metadata step all receive the same bytes through this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a generic HealthLakeException is thrown instead. It
    // wraps the parse failure as its cause and gets response metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val unknownErr = HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(unknownErr, wrappedCall.response, null)
        throw unknownErr
    }

    // Codes are matched as exact strings. Each known code builds its typed exception from the
    // wrapped call and payload, attaches metadata and throws, so no matched branch falls through.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val deserializer = ThrottlingExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "AccessDeniedException" -> {
            val deserializer = AccessDeniedExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Any code not listed above ends here, including an unrecognised one. The result is a generic
    // exception carrying the parsed message.
    val err = HealthLakeException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateFHIRDatastoreOperationBody(builder: CreateFhirDatastoreResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The descriptors are created on each call. Their JSON names must match the response body keys
    // exactly, or those values are skipped.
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
        loop@while(true) {
            // findNextFieldIndex gives the index of the next known key, or null at the end of the
            // object. Keys it does not know go to skipValue, so extra keys are passed over rather
            // than failing the parse.
            when(findNextFieldIndex()) {
                DATASTOREARN_DESCRIPTOR.index -> builder.datastoreArn = deserializeString()
                DATASTOREENDPOINT_DESCRIPTOR.index -> builder.datastoreEndpoint = deserializeString()
                DATASTOREID_DESCRIPTOR.index -> builder.datastoreId = deserializeString()
                // The status arrives as a string and is converted with DatastoreStatus.fromValue
                // before it is stored on the builder.
                DATASTORESTATUS_DESCRIPTOR.index -> builder.datastoreStatus = DatastoreStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
