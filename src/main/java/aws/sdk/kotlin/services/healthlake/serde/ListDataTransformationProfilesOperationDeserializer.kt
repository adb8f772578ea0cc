/*
 * Turns the HTTP response of the profile listing call into a
 * ListDataTransformationProfilesResponse or a thrown HealthLakeException, by the same flow as the
 * profile-versions deserializer. deserialize sends non-success statuses to
 * throwListDataTransformationProfilesError. It sends successful bodies to
 * deserializeListDataTransformationProfilesOperationBody, which fills the response builder before
 * correctErrors and build run. The error path recognizes four codes, so a code such as
 * ResourceNotFoundException reaches the generic branch.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileSummary
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListDataTransformationProfilesOperationDeserializer : HttpDeserializer.NonStreaming<ListDataTransformationProfilesResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataTransformationProfilesResponse {
        val response = call.response
        // The error helper returns Nothing, so the builder is reached only for success statuses.
        if (!response.status.isSuccess()) {
            throwListDataTransformationProfilesError(context, call, payload)
        }
        val builder = ListDataTransformationProfilesResponse.Builder()
        // With no payload the response is still built, with all fields unset.
        if (payload != null) deserializeListDataTransformationProfilesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDataTransformationProfilesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The consumed payload is rewrapped into a copied call so each error deserializer and the
    // metadata step can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An unreadable error body produces a generic HealthLakeException that wraps the parse
    // failure, with response metadata and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        val ex = HealthLakeException("Failed to parse response as 'awsJson1_0' error", e)
        ex.setAseErrorMetadata(wrappedCall.response, null)
        throw ex
    }
    // Four codes map to typed exceptions; any other code, or none at all, yields a
    // HealthLakeException holding only the server message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Metadata is set after the exception is chosen, so typed and generic exceptions carry the
    // same response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListDataTransformationProfilesOperationBody(builder: ListDataTransformationProfilesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ITEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Items"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are consumed in the order they arrive until findNextFieldIndex returns null, and
        // unrecognized keys are passed over with skipValue. For example,
        // {"Items":[],"NextToken":"n"} sets an empty items list and a nextToken of n.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ITEMS_DESCRIPTOR.index -> builder.items =
                    deserializer.deserializeList(ITEMS_DESCRIPTOR) {
                        val col0 = mutableListOf<DataTransformationProfileSummary>()
                        while (hasNextElement()) {
                            // A null entry in Items fails the whole response instead of being
                            // dropped or kept as null.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Items'.")
                            col0.add(deserializeDataTransformationProfileSummaryDocument(deserializer))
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
