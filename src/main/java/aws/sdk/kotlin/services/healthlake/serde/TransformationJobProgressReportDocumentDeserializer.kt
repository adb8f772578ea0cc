/*
 * Reads a JSON progress report of four Long counters into a TransformationJobProgressReport. Each
 * descriptor is registered in OBJ_DESCRIPTOR so that findNextFieldIndex can turn a key into its
 * index. The loop then dispatches on that index, sets the matching builder property and finally
 * builds the result. Counters absent from the input are never assigned on the builder.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.TransformationJobProgressReport
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTransformationJobProgressReportDocument(deserializer: Deserializer): TransformationJobProgressReport {
    val builder = TransformationJobProgressReport.Builder()
    val totalFilesConvertedDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalFilesConverted"))
    val totalFilesFailedDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalFilesFailed"))
    val totalFilesScannedDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalFilesScanned"))
    val totalResourcesGeneratedDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalResourcesGenerated"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(totalFilesConvertedDescriptor)
        field(totalFilesFailedDescriptor)
        field(totalFilesScannedDescriptor)
        field(totalResourcesGeneratedDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Example: {"TotalFilesScanned": 10, "Other": 3} sets totalFilesScanned to 10, skips
            // Other through skipValue, and stops when findNextFieldIndex returns null at the end
            // of the object.
            when (findNextFieldIndex()) {
                totalFilesConvertedDescriptor.index -> builder.totalFilesConverted = deserializeLong()
                totalFilesFailedDescriptor.index -> builder.totalFilesFailed = deserializeLong()
                totalFilesScannedDescriptor.index -> builder.totalFilesScanned = deserializeLong()
                totalResourcesGeneratedDescriptor.index -> builder.totalResourcesGenerated = deserializeLong()
                // A null index means the object has no more fields, and break@loop leaves the
                // labelled while loop, not just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
