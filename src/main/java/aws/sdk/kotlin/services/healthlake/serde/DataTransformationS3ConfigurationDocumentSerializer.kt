/*
 * Writes a DataTransformationS3Configuration as a JSON object with S3Uri and KmsKeyId string
 * members. It uses the same key names that deserializeDataTransformationS3ConfigurationDocument
 * reads.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DataTransformationS3Configuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDataTransformationS3ConfigurationDocument(serializer: Serializer, input: DataTransformationS3Configuration) {
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYID_DESCRIPTOR)
        field(S3URI_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // S3Uri is written before KmsKeyId, which is the reverse of the order the descriptors were
        // registered in. Both values are passed to field directly rather than through a let block.
        field(S3URI_DESCRIPTOR, input.s3Uri)
        field(KMSKEYID_DESCRIPTOR, input.kmsKeyId)
    }
}
