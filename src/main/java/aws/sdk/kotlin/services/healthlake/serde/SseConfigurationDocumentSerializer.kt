/*
 * Writes an SseConfiguration as a JSON object using the same one-field descriptor the reader uses,
 * and passes the nested struct to serializeKmsEncryptionConfigDocument.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.SseConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSseConfigurationDocument(serializer: Serializer, input: SseConfiguration) {
    val kmsEncryptionConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KmsEncryptionConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(kmsEncryptionConfigDescriptor)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null kmsEncryptionConfig writes no key at all rather than a JSON null, so an unset
        // configuration becomes an empty object.
        input.kmsEncryptionConfig?.let {field(kmsEncryptionConfigDescriptor, it, ::serializeKmsEncryptionConfigDocument)  }
    }
}
