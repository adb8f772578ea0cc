/*
 * Handles the HTTP response of the CreateDataTransformationProfile operation, starting with its
 * status code. A non-success status goes to throwCreateDataTransformationProfileError, which
 * always throws, so the body parser runs only for successful responses. That error path reads the
 * error code from the headers and payload, then uses the exception deserializer listed for that
 * code. A successful JSON body is read field by field into
 * CreateDataTransformationProfileResponse.Builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TargetFormat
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

class CreateDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<CreateDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDataTransformationProfileResponse {
        val response = call.response
        // The throw helper returns Nothing, so control never falls through to the success builder
        // after a failed status.
        if (!response.status.isSuccess()) {
            throwCreateDataTransformationProfileError(context, call, payload)
        }
        val builder = CreateDataTransformationProfileResponse.Builder()
        // A successful response with no payload yields a response built from an empty builder, not
        // an error.
        if (payload != null) {
            deserializeCreateDataTransformationProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateDataTransformationProfileError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the response produced by withPayload(payload). That copy, not the
    // original call, is what every exception deserializer and setAseErrorMetadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error details cannot be parsed, a generic HealthLakeException is thrown with the
    // parse failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The code string picks the exception type: "ConflictException" goes to
    // ConflictExceptionDeserializer, which reads Message from the same payload. Any unlisted code
    // falls back to a plain HealthLakeException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Metadata is attached after construction to both the specific and the generic exceptions, so
    // each one carries the response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateDataTransformationProfileOperationBody(
    builder: CreateDataTransformationProfileResponse.Builder,
    payload: ByteArray,
) {
    // Each when branch below compares findNextFieldIndex against a descriptor registered in
    // OBJ_DESCRIPTOR.
    val deserializer = JsonDeserializer(payload)
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TARGETFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TargetFormat"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TARGETFORMAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // LastUpdatedAt is read as epoch seconds, so a value of 90 means 90 seconds after
                // the Unix epoch.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                SOURCEFORMAT_DESCRIPTOR.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())
                TARGETFORMAT_DESCRIPTOR.index -> builder.targetFormat = TargetFormat.fromValue(deserializeString())
                // Version is read as an Int; a missing Version leaves the builder field unset.
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
