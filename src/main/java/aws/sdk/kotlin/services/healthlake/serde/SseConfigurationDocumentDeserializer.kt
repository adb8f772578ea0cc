/*
 * Reads a JSON object into an SseConfiguration, accepting fields in any order. Its only known
 * field, KmsEncryptionConfig, is handed to deserializeKmsEncryptionConfigDocument on the same
 * deserializer, which consumes the nested value before the loop asks for the next field.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.SseConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSseConfigurationDocument(deserializer: Deserializer): SseConfiguration {
    val builder = SseConfiguration.Builder()
    val kmsEncryptionConfigDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KmsEncryptionConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(kmsEncryptionConfigDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Unknown keys are skipped, and a null index ends the loop, so an empty object yields
            // a configuration with no KMS setting.
            when(findNextFieldIndex()) {
                kmsEncryptionConfigDescriptor.index -> builder.kmsEncryptionConfig = deserializeKmsEncryptionConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.correctErrors().build()
}
