/*
 * Turns the UpdateDataTransformationProfile HTTP response into a response object or a thrown
 * service exception. The deserializer class checks the status code first. Failures go to
 * throwUpdateDataTransformationProfileError, which parses the error code and passes the call to
 * the matching error deserializer. Successes build a response, and when a body exists,
 * deserializeUpdateDataTransformationProfileOperationBody fills it field by field before
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TargetFormat
import aws.sdk.kotlin.services.healthlake.model.UpdateDataTransformationProfileResponse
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun throwUpdateDataTransformationProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body cannot be parsed, that failure becomes the cause of a generic
    // HealthLakeException. Its metadata is attached with null details, since none could be read.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The code string chooses the exception type. Five codes have their own deserializers, and any
    // other code becomes a HealthLakeException built from the message alone.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Metadata is attached after the when block, so dedicated and generic exceptions alike get the
    // wrapped response that holds the payload, plus the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateDataTransformationProfileOperationBody(builder: UpdateDataTransformationProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with a value kind and takes an index from its place in
    // OBJ_DESCRIPTOR. The when block below compares findNextFieldIndex against those indexes.
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TARGETFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TargetFormat"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TARGETFORMAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // LastUpdatedAt is read as epoch seconds, so a JSON number such as 1.5 becomes an
                // instant one and a half seconds after the epoch.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                // Both format fields arrive as plain strings and are converted through fromValue,
                // so the builder stores SourceFormat and TargetFormat values rather than raw text.
                SOURCEFORMAT_DESCRIPTOR.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())
                TARGETFORMAT_DESCRIPTOR.index -> builder.targetFormat = TargetFormat.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class UpdateDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDataTransformationProfileResponse {
        // The status check comes first, so an error body is never parsed as a success response.
        // Because the helper returns Nothing, the lines below run only for success codes.
        if (!call.response.status.isSuccess()) throwUpdateDataTransformationProfileError(context, call, payload)

        val builder = UpdateDataTransformationProfileResponse.Builder()
        // With no payload, every field stays unset and the response is still built.
        payload?.let { deserializeUpdateDataTransformationProfileOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
