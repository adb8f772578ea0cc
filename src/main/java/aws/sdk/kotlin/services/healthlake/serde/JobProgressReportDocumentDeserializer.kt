/*
 * Reads a JobProgressReport object from a caller-supplied deserializer. Three counter keys are
 * parsed as Long values, and any other key is skipped. For example,
 * {"TotalFilesScanned":12,"TotalResourcesFailed":1} sets two counters and leaves
 * TotalResourcesImported unset.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.JobProgressReport
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJobProgressReportDocument(deserializer: Deserializer): JobProgressReport {
    val builder = JobProgressReport.Builder()
    val TOTALFILESSCANNED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalFilesScanned"))
    val TOTALRESOURCESFAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalResourcesFailed"))
    val TOTALRESOURCESIMPORTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalResourcesImported"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TOTALFILESSCANNED_DESCRIPTOR)
        field(TOTALRESOURCESFAILED_DESCRIPTOR)
        field(TOTALRESOURCESIMPORTED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index ends the loop; unmatched keys are discarded with skipValue.
            when (findNextFieldIndex()) {
                // Long descriptors and deserializeLong allow counts above the Int range, for
                // example 3000000000.
                TOTALFILESSCANNED_DESCRIPTOR.index -> builder.totalFilesScanned = deserializeLong()
                TOTALRESOURCESFAILED_DESCRIPTOR.index -> builder.totalResourcesFailed = deserializeLong()
                TOTALRESOURCESIMPORTED_DESCRIPTOR.index -> builder.totalResourcesImported = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build().
    builder.correctErrors()
    return builder.build()
}
