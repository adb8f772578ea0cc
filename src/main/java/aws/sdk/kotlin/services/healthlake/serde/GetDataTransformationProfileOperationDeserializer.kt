/*
 * Turns the HTTP response of the GetDataTransformationProfile call into a
 * GetDataTransformationProfileResponse or a thrown HealthLakeException.
 * GetDataTransformationProfileOperationDeserializer checks the status first. A non-success
 * response goes to throwGetDataTransformationProfileError, which parses the error code and uses it
 * to pick a typed exception deserializer. A success body is read field by field into a response
 * builder by deserializeGetDataTransformationProfileOperationBody. The builder then gets
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.GetDataTransformationProfileResponse
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TargetFormat
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Returns Nothing, so every path ends in a throw. If the error details cannot be parsed, the parse
 * failure is wrapped as the cause and the metadata is set with null details.
 */
internal fun throwGetDataTransformationProfileError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The payload has already been read, so a copy of the call is made whose response is rebuilt
    // with those bytes. The typed deserializers below receive this copy.
    val bodyCall = call.copy(response = response)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw HealthLakeException("Failed to parse response as 'awsJson1_0' error", ex)
            .also { e -> e.setAseErrorMetadata(bodyCall.response, null) }
    }

    // The error code string selects the exception type; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer. Any code not listed, including an unrecognised one, becomes
    // a plain HealthLakeException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, bodyCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, bodyCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, bodyCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, bodyCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, bodyCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every exception thrown here, including
    // the fallback, carries the response and the parsed error details.
    ex.setAseErrorMetadata(response, errorDetails)
    throw ex
}

/**
 * Fills only the builder properties whose keys appear in the JSON payload; absent keys leave the
 * builder's properties untouched.
 */
internal fun deserializeGetDataTransformationProfileOperationBody(builder: GetDataTransformationProfileResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's index is what findNextFieldIndex returns for its JSON name. So every
    // descriptor matched in the loop below must also be registered in OBJ_DESCRIPTOR.
    val CHANGEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeDescription"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PROFILEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileDescription"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILEMAPPING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ProfileMapping"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TARGETFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TargetFormat"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEDESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PROFILEDESCRIPTION_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILEMAPPING_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TARGETFORMAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CHANGEDESCRIPTION_DESCRIPTOR.index -> builder.changeDescription = deserializeString()

                // The timestamp is read as epoch seconds; for example, 1700000000 becomes an
                // instant that many seconds after the Unix epoch.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                PROFILEDESCRIPTION_DESCRIPTOR.index -> builder.profileDescription = deserializeString()

                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()

                PROFILEMAPPING_DESCRIPTOR.index -> builder.profileMapping =
                    deserializer.deserializeMap(PROFILEMAPPING_DESCRIPTOR) {
                        // If the JSON repeats a key, the later value overwrites the earlier one in
                        // this map.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A key with no value (JSON null) fails the whole deserialization
                            // instead of being stored or skipped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ProfileMapping'.")
                            val v0 = deserializeString()
                            map0[k0] = v0
                        }
                        map0
                    }

                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()

                // The enum is read as a plain string and mapped through SourceFormat.fromValue;
                // TargetFormat below works the same way.
                SOURCEFORMAT_DESCRIPTOR.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())

                TARGETFORMAT_DESCRIPTOR.index -> builder.targetFormat = TargetFormat.fromValue(deserializeString())

                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()

                // A null index means the object has no more fields and ends the loop. Fields the
                // descriptors do not know are skipped, so extra keys in the response do not stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<GetDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDataTransformationProfileResponse {
        // The error helper always throws, so the success path below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwGetDataTransformationProfileError(context, call, payload)
        val builder = GetDataTransformationProfileResponse.Builder()
        // A null payload skips parsing, so the builder keeps its initial values.
        if (payload != null) deserializeGetDataTransformationProfileOperationBody(builder, payload)
        // correctErrors runs on both the parsed path and the empty-body path, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
