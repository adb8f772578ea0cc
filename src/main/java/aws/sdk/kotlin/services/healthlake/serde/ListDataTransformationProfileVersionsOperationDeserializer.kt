/*
 * Turns the HTTP response of the profile-versions listing call into a
 * ListDataTransformationProfileVersionsResponse or a thrown HealthLakeException. deserialize
 * checks the status first. A non-success status goes to
 * throwListDataTransformationProfileVersionsError, which reads the error code and picks a typed
 * exception. A success body goes to deserializeListDataTransformationProfileVersionsOperationBody,
 * which fills the response builder. Within one call the body reader fills the builder first, then
 * correctErrors runs and then build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileVersionSummary
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListDataTransformationProfileVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataTransformationProfileVersionsResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataTransformationProfileVersionsResponse {
        val response = call.response
        // The error helper returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) {
            throwListDataTransformationProfileVersionsError(context, call, payload)
        }
        val builder = ListDataTransformationProfileVersionsResponse.Builder()
        // A null payload leaves every field unset and still builds a response rather than failing.
        if (payload != null) deserializeListDataTransformationProfileVersionsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDataTransformationProfileVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is reattached to a copy of the response; the
    // per-code deserializers and the error metadata step can then read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, this throws a generic HealthLakeException that
    // wraps the parse failure and carries response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    // Maps the error code to its typed exception. Any code not listed here, or a missing code,
    // becomes a plain HealthLakeException with the server message.
    val ex: HealthLakeException = when (errorDetails.code) {
    "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
    "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
    "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
    "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
    "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Attaches the response and the parsed error details to whichever exception was chosen, just
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListDataTransformationProfileVersionsOperationBody(builder: ListDataTransformationProfileVersionsResponse.Builder, payload: ByteArray) {
    val deserializer: Deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in whatever order they appear until findNextFieldIndex returns null at the
        // end of the object. Unknown keys are skipped, so extra keys do not break parsing; for
        // example, {"NextToken":"t","Extra":1} sets only nextToken and leaves items unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items =
                    deserializer.deserializeList(ITEMS_DESCRIPTOR)  {
                        val col0 = mutableListOf<DataTransformationProfileVersionSummary>()
                        while (hasNextElement()) {
                            // A JSON null inside the Items array is rejected with an exception
                            // instead of being added to the list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Items'.")
                            val el0 = deserializeDataTransformationProfileVersionSummaryDocument(deserializer)
                            col0.add(el0)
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
