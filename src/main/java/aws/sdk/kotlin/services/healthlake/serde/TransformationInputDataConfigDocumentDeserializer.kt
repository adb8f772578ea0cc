/*
 * Reads a JSON object into a TransformationInputDataConfig by matching the keys S3Uri and
 * SourceFormat against field descriptors, setting each matching builder property as its field is
 * found, and then building the result. Both descriptors are registered in OBJ_DESCRIPTOR before
 * deserializeStruct runs, so that findNextFieldIndex can map each key name to its index.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.SourceFormat
import aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTransformationInputDataConfigDocument(deserializer: Deserializer): TransformationInputDataConfig {
    val builder = TransformationInputDataConfig.Builder()
    val s3UriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    val sourceFormatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(s3UriDescriptor)
        field(sourceFormatDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Fields arrive in document order, and any key not in OBJ_DESCRIPTOR falls to
            // skipValue, so its value is consumed and reading goes on.
            when (findNextFieldIndex()) {
                s3UriDescriptor.index -> builder.s3Uri = deserializeString()
                sourceFormatDescriptor.index -> builder.sourceFormat = SourceFormat.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
