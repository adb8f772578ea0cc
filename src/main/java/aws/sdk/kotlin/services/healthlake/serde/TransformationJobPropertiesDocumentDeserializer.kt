/*
 * Reads one TransformationJobProperties object from a JSON document, field by field. Each JSON
 * member name is paired with a field descriptor, and the descriptors are registered together in
 * one object descriptor. A loop then asks the struct reader for the next known field and stores
 * its value on a builder. Nested configuration and progress objects go to their own document
 * readers on the same deserializer. The builder is finished only after the loop has consumed the
 * whole object.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.TransformationJobProperties
import aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeTransformationJobPropertiesDocument(deserializer: Deserializer): TransformationJobProperties {
    val builder = TransformationJobProperties.Builder()
    // Each descriptor pairs the JSON member name with the kind of value expected, and a key that
    // matches no registered name falls through to skipValue in the loop.
    val DATAACCESSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DataAccessRoleArn"))
    val DRIFTDETECTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DriftDetectionEnabled"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputDataConfig"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val JOBPROGRESSREPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobProgressReport"))
    val JOBSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobStatus"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputDataConfig"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val PROFILEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ProfileVersion"))
    val PROVENANCEENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ProvenanceEnabled"))
    val SUBMITTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("SubmitTime"))
    // The loop compares against each descriptor's index, which only means something for fields
    // registered in this block, so a descriptor left out here could never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATAACCESSROLEARN_DESCRIPTOR)
        field(DRIFTDETECTIONENABLED_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(JOBPROGRESSREPORT_DESCRIPTOR)
        field(JOBSTATUS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(OUTPUTDATACONFIG_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(PROFILEVERSION_DESCRIPTOR)
        field(PROVENANCEENABLED_DESCRIPTOR)
        field(SUBMITTIME_DESCRIPTOR)
    }

    // findNextFieldIndex reports the next member present in the object in document order, so
    // members may arrive in any order, and a member seen twice leaves its later value on the
    // builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                DATAACCESSROLEARN_DESCRIPTOR.index -> builder.dataAccessRoleArn = deserializeString()
                DRIFTDETECTIONENABLED_DESCRIPTOR.index -> builder.driftDetectionEnabled = deserializeBoolean()
                // Timestamps are read as epoch seconds, so a wire value of 90.5 becomes the
                // instant 90.5 seconds after the Unix epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Nested objects are read by their own document functions on the same
                // deserializer, and each consumes its whole sub-object before this loop asks for
                // the next field.
                INPUTDATACONFIG_DESCRIPTOR.index -> builder.inputDataConfig = deserializeTransformationInputDataConfigDocument(deserializer)
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                JOBPROGRESSREPORT_DESCRIPTOR.index -> builder.jobProgressReport = deserializeTransformationJobProgressReportDocument(deserializer)
                // The status arrives as a plain JSON string and is mapped to
                // TransformationJobStatus only after it is read.
                JOBSTATUS_DESCRIPTOR.index -> builder.jobStatus = TransformationJobStatus.fromValue(deserializeString())
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                OUTPUTDATACONFIG_DESCRIPTOR.index -> builder.outputDataConfig = deserializeTransformationOutputDataConfigDocument(deserializer)
                PROFILEID_DESCRIPTOR.index -> builder.profileId = deserializeString()
                PROFILENAME_DESCRIPTOR.index -> builder.profileName = deserializeString()
                PROFILEVERSION_DESCRIPTOR.index -> builder.profileVersion = deserializeInt()
                PROVENANCEENABLED_DESCRIPTOR.index -> builder.provenanceEnabled = deserializeBoolean()
                SUBMITTIME_DESCRIPTOR.index -> builder.submitTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // null means the object has no more members, and else covers unregistered keys,
                // whose values are skipped so that unknown members do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members absent from the document are never assigned, so the builder reaches correctErrors
    // and build with those properties as it first held them.
    builder.correctErrors()
    return builder.build()
}
