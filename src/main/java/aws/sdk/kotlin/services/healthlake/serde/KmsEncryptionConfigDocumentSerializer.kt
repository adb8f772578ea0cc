/*
 * Writes a KmsEncryptionConfig into a caller-supplied Serializer as one JSON object whose only
 * possible key is "KmsKeyId".
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.KmsEncryptionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeKmsEncryptionConfigDocument(serializer: Serializer, input: KmsEncryptionConfig) {
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null key id is left out instead of being written as null, so kmsKeyId = "k" gives
        // {"KmsKeyId":"k"} and null gives {}.
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
    }
}
