/*
 * Reads a TransformationOutputDataConfig from a JSON object through a Deserializer the caller
 * supplies. Its only member, S3Configuration, is read by handing the same deserializer to
 * deserializeDataTransformationS3ConfigurationDocument, so the nested object is consumed in place
 * before the loop asks for the next key.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTransformationOutputDataConfigDocument(deserializer: Deserializer): TransformationOutputDataConfig {
    val builder = TransformationOutputDataConfig.Builder()
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3CONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                S3CONFIGURATION_DESCRIPTOR.index -> builder.s3Configuration = deserializeDataTransformationS3ConfigurationDocument(deserializer)
                // Unknown keys are skipped, and the loop stops at the object's end; if
                // S3Configuration never appears, the builder keeps its default when correctErrors
                // runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
