/*
 * Reads an import job's properties from one JSON object into ImportJobProperties. Scalar keys are
 * decoded in place. The three struct-valued keys are handed to their own deserializers on the same
 * reader. The loop keeps pulling keys until the object ends, skipping any it does not recognize.
 * The builder then goes through correctErrors and is built.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ImportJobProperties
import aws.sdk.kotlin.services.healthlake.model.JobStatus
import aws.sdk.kotlin.services.healthlake.model.ValidationLevel
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeImportJobPropertiesDocument(deserializer: Deserializer): ImportJobProperties {
    val builder = ImportJobProperties.Builder()
    val DATAACCESSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DataAccessRoleArn"))
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndTime"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputDataConfig"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val JOBOUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobOutputDataConfig"))
    val JOBPROGRESSREPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobProgressReport"))
    val JOBSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobStatus"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val SUBMITTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("SubmitTime"))
    val VALIDATIONLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ValidationLevel"))
    // The field() calls fix each descriptor's index. The when below compares against those
    // indices, so a key reaches its branch only if its descriptor is registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATAACCESSROLEARN_DESCRIPTOR)
        field(DATASTOREID_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(JOBOUTPUTDATACONFIG_DESCRIPTOR)
        field(JOBPROGRESSREPORT_DESCRIPTOR)
        field(JOBSTATUS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SUBMITTIME_DESCRIPTOR)
        field(VALIDATIONLEVEL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                DATAACCESSROLEARN_DESCRIPTOR.index -> builder.dataAccessRoleArn = deserializeString()
                DATASTOREID_DESCRIPTOR.index -> builder.datastoreId = deserializeString()
                // Timestamps are read as seconds since the Unix epoch, so a value of 90.5 becomes
                // an instant 90.5 seconds after the epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested object is decoded by a separate function working on the same
                // deserializer. That function consumes the whole InputDataConfig value, leaving
                // the loop positioned to read the next key.
                INPUTDATACONFIG_DESCRIPTOR.index -> builder.inputDataConfig = deserializer.deserializeInputDataConfigDocument()
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                // The JSON key JobOutputDataConfig is decoded with the OutputDataConfig
                // deserializer. The progress report on the next line likewise has its own
                // deserializer.
                JOBOUTPUTDATACONFIG_DESCRIPTOR.index -> builder.jobOutputDataConfig = deserializeOutputDataConfigDocument(deserializer)
                JOBPROGRESSREPORT_DESCRIPTOR.index -> builder.jobProgressReport = deserializeJobProgressReportDocument(deserializer)
                // JobStatus, and ValidationLevel below, both arrive as JSON strings and are mapped
                // through their enum's fromValue.
                JOBSTATUS_DESCRIPTOR.index -> builder.jobStatus = JobStatus.fromValue(deserializeString())
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                SUBMITTIME_DESCRIPTOR.index -> builder.submitTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VALIDATIONLEVEL_DESCRIPTOR.index -> builder.validationLevel = ValidationLevel.fromValue(deserializeString())
                // The end of the object yields null and stops the loop. Unmatched keys are passed
                // to skipValue, so an unexpected field does not stop the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop has consumed the whole object, so it sees every value that was set.
    builder.correctErrors()
    return builder.build()
}
