/*
 * Converts the HTTP result of the list-FHIR-export-jobs call into a ListFhirExportJobsResponse or
 * a thrown exception. The deserializer class, declared last, routes a failing status to the throw
 * function and a successful payload to the body function. The throw function parses an error code
 * and chooses among five modeled exceptions. The body function fills exportJobPropertiesList and
 * nextToken, passing each array element to deserializeExportJobPropertiesDocument on the shared
 * JsonDeserializer.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ExportJobProperties
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always ends in a throw, and the Nothing return type lets callers rely on that.
 */
internal fun throwListFhirExportJobsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Error deserializers get wrappedCall, whose response is rebuilt around the payload bytes
    // already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Inside also, the parse-failure exception gets response metadata with null error details
        // before it is thrown.
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Five codes, including ResourceNotFoundException, map to their own deserializers; any other
    // code yields a plain HealthLakeException with the server message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to the chosen
    // exception before the throw.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListFHIRExportJobsOperationBody(builder: ListFhirExportJobsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXPORTJOBPROPERTIESLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExportJobPropertiesList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPORTJOBPROPERTIESLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Known keys give a registered descriptor's index and null marks the object's end,
            // while unknown keys are skipped; {"Extra":true,"NextToken":"n"} sets only nextToken.
            when (findNextFieldIndex()) {
                EXPORTJOBPROPERTIESLIST_DESCRIPTOR.index -> builder.exportJobPropertiesList =
                    deserializer.deserializeList(EXPORTJOBPROPERTIESLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<ExportJobProperties>()
                        while (hasNextElement()) {
                            // A null array element is rejected, so [{...}, null] fails the whole
                            // response.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ExportJobPropertiesList'.")
                            col0.add(deserializeExportJobPropertiesDocument(deserializer))
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class ListFHIRExportJobsOperationDeserializer : HttpDeserializer.NonStreaming<ListFhirExportJobsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFhirExportJobsResponse {
        // A non-success status never returns from this call, so the code below runs only on
        // success.
        if (!call.response.status.isSuccess()) throwListFhirExportJobsError(context, call, payload)

        val builder = ListFhirExportJobsResponse.Builder()
        // A null payload skips parsing, and the response is built from an empty builder.
        payload?.let { deserializeListFHIRExportJobsOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
