/*
 * Writes an InputDataConfig union as a JSON object holding its active member, the S3Uri variant as
 * an "S3Uri" string field.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.InputDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeInputDataConfigDocument(serializer: Serializer, input: InputDataConfig) {
    // The descriptors are rebuilt on every call, and unlike the deserializer no "__type" ignore
    // trait is registered.
    val s3UriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(s3UriDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // The SdkUnknown variant has no known member to write, so serialization throws rather than
        // writing it back.
        when (input) {
            is InputDataConfig.S3Uri -> field(s3UriDescriptor, input.value)
            is InputDataConfig.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
