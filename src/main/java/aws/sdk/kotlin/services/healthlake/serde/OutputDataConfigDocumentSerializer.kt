/*
 * Writes an OutputDataConfig union as a JSON object holding one member. The S3Configuration
 * variant goes under the "S3Configuration" key, with serializeS3ConfigurationDocument writing the
 * nested object. SdkUnknown carries nothing that could be written, so it is rejected with a
 * SerializationException.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.OutputDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOutputDataConfigDocument(serializer: Serializer, input: OutputDataConfig) {
    // This JSON name must match the key the deserializer looks for, or a written value would read
    // back as SdkUnknown.
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3CONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is OutputDataConfig.S3Configuration -> field(S3CONFIGURATION_DESCRIPTOR, input.value, ::serializeS3ConfigurationDocument)
            is OutputDataConfig.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
