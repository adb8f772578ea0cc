/*
 * Writes a DatastoreFilter as a JSON object that holds whichever of its four criteria are set: a
 * name, a status and two creation-time bounds.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DatastoreFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun serializeDatastoreFilterDocument(serializer: Serializer, input: DatastoreFilter) {
    val CREATEDAFTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAfter"))
    val CREATEDBEFORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedBefore"))
    val DATASTORENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreName"))
    val DATASTORESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatastoreStatus"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAFTER_DESCRIPTOR)
        field(CREATEDBEFORE_DESCRIPTOR)
        field(DATASTORENAME_DESCRIPTOR)
        field(DATASTORESTATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when it is non-null, so a filter with all four unset writes
        // none of the keys.
        input.datastoreName?.let { field(DATASTORENAME_DESCRIPTOR, it) }
        // The status enum is written as its value string, which matches the Enum kind in its
        // descriptor.
        input.datastoreStatus?.let { field(DATASTORESTATUS_DESCRIPTOR, it.value) }
        // Both time bounds are written as seconds since the Unix epoch. For example, an instant
        // 100 seconds after the epoch is written as 100.
        input.createdBefore?.let { field(CREATEDBEFORE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.createdAfter?.let { field(CREATEDAFTER_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
}
