/*
 * Writes a TransformationOutputDataConfig as a JSON object into a Serializer the caller supplies.
 * Its single member goes out under the key "S3Configuration", the same key the document
 * deserializer looks for, and the nested value is written by
 * serializeDataTransformationS3ConfigurationDocument rather than inline.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTransformationOutputDataConfigDocument(serializer: Serializer, input: TransformationOutputDataConfig) {
    val S3CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Configuration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3CONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(S3CONFIGURATION_DESCRIPTOR, input.s3Configuration, ::serializeDataTransformationS3ConfigurationDocument)
    }
}
