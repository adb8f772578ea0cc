/*
 * Writes a TransformationInputDataConfig as a JSON object whose key names match the ones its
 * deserializer reads.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTransformationInputDataConfigDocument(serializer: Serializer, input: TransformationInputDataConfig) {
    val s3UriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    val sourceFormatDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(s3UriDescriptor)
        field(sourceFormatDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // S3Uri is written whatever its value, while the SourceFormat field below is emitted only
        // when it is non-null.
        field(s3UriDescriptor, input.s3Uri)
        // The enum is written as its string value, which is the same form that
        // SourceFormat.fromValue takes when the document is read back.
        input.sourceFormat?.let { field(sourceFormatDescriptor, it.value) }
    }
}
