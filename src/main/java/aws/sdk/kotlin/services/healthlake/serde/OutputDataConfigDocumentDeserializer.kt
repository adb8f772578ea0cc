/*
 * Reads an OutputDataConfig union from a JSON object, keeping the variant built from the last
 * known field it meets. The "S3Configuration" field is handed to
 * deserializeS3ConfigurationDocument, any other key sets SdkUnknown after its value is skipped,
 * and "__type" is marked with the IgnoreKey trait on the object descriptor.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.OutputDataConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOutputDataConfigDocument(deserializer: Deserializer): OutputDataConfig {
    // Stays null until a field is read, and each later field overwrites it, so the last member in
    // the object decides the result.
    var value: OutputDataConfig? = null
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(S3CONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                S3CONFIGURATION_DESCRIPTOR.index -> value = OutputDataConfig.S3Configuration(deserializeS3ConfigurationDocument(deserializer))
                null -> break@loop
                // members this client doesn't know mark the union as unknown
                else -> value = OutputDataConfig.SdkUnknown.also { skipValue() }
            }
        }
    }
    // Null here means no member was read at all, e.g. an empty object "{}", which fails rather
    // than returning a default variant.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: OutputDataConfig")
}
