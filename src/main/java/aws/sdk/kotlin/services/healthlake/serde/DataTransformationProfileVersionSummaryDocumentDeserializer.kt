/*
 * Reads one JSON object from a Deserializer into a DataTransformationProfileVersionSummary. Seven
 * field descriptors pair JSON key names with value kinds and are registered in one object
 * descriptor. deserializeStruct then walks the object's keys, and each key's descriptor index
 * decides which builder property gets the decoded value. Keys outside the seven are skipped, and
 * keys missing from the input leave their property unset. The builder is then finished with
 * correctErrors followed by build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DataTransformationProfileVersionSummary
import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TargetFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The descriptors are rebuilt on every call, so calls share no state.
 */
fun deserializeDataTransformationProfileVersionSummaryDocument(deserializer: Deserializer): DataTransformationProfileVersionSummary {
    val builder = DataTransformationProfileVersionSummary.Builder()
    val CHANGEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeDescription"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedAt"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TARGETFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TargetFormat"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGEDESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TARGETFORMAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    // findNextFieldIndex gives the index of the descriptor whose name matches the next key, or
    // null once the object has no more keys.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CHANGEDESCRIPTION_DESCRIPTOR.index -> builder.changeDescription = deserializeString()
                // LastUpdatedAt is read as seconds since the Unix epoch, matching the Timestamp
                // kind in its descriptor.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                // Both enum fields arrive as JSON strings and are mapped to SourceFormat and
                // TargetFormat by fromValue.
                SOURCEFORMAT_DESCRIPTOR.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())
                TARGETFORMAT_DESCRIPTOR.index -> builder.targetFormat = TargetFormat.fromValue(deserializeString())
                VERSION_DESCRIPTOR.index -> builder.version = deserializeInt()
                // Null ends the loop. Any other unmatched index is a key this function does not
                // model, and skipValue consumes its value so reading stays aligned with the next
                // key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key has been consumed and before build, so build sees the
    // builder as correctErrors leaves it.
    builder.correctErrors()
    return builder.build()
}
