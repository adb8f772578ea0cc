/*
 * Reads one JSON object into a DataTransformationProfileSummary through its Builder. Each known
 * member gets a field descriptor registered in OBJ_DESCRIPTOR. The loop asks the deserializer for
 * the index of the next field, and the matching typed reader fills the builder. Unrecognised
 * fields are skipped. When no fields remain, the builder's errors are corrected and the loop
 * exits, and only then is the summary built.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileSummary
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TargetFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDataTransformationProfileSummaryDocument(deserializer: Deserializer): DataTransformationProfileSummary {
    val builder = DataTransformationProfileSummary.Builder()
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PROFILEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileDescription"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TARGETFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TargetFormat"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PROFILEDESCRIPTION_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TARGETFORMAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns the index of a registered descriptor, null at the end of
            // the object, or another value for an unknown key.
            when(findNextFieldIndex()) {
                // LastUpdatedAt is parsed as a numeric epoch-seconds value rather than as a date
                // string.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PROFILEDESCRIPTION_DESCRIPTOR.index -> builder.profileDescription = deserializeString()
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                // The enum arrives as a plain string and is mapped through fromValue; the same
                // applies to TargetFormat below.
                SOURCEFORMAT_DESCRIPTOR.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())
                TARGETFORMAT_DESCRIPTOR.index -> builder.targetFormat = TargetFormat.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                // A null index means the object is exhausted; correctErrors runs before the loop
                // exits so build() below receives the corrected builder.
                null -> {
                    builder.correctErrors()
                    break@loop
                }
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
