/*
 * Writes an S3Configuration as a JSON object with S3Uri and KmsKeyId members into a serializer the
 * caller supplies. The caller keeps the serializer and collects its output.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.S3Configuration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeS3ConfigurationDocument(serializer: Serializer, input: S3Configuration) {
    
        val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
        val S3URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(KMSKEYID_DESCRIPTOR)
            field(S3URI_DESCRIPTOR)
            
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Keys are emitted in the order of these calls, S3Uri first, not in the order the
            // descriptor registers them. Neither member has a null check here.
            field(S3URI_DESCRIPTOR, input.s3Uri)
            field(KMSKEYID_DESCRIPTOR, input.kmsKeyId)
        }
    
}
