/*
 * Reads a JSON object into the InputDataConfig union: an "S3Uri" string becomes the S3Uri variant,
 * any other key is skipped and turns the result into SdkUnknown, and an object with no fields
 * fails.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.InputDataConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeInputDataConfigDocument(): InputDataConfig {
    var value:InputDataConfig? = null
    val s3UriDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Uri"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(s3UriDescriptor)
    }

    deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                s3UriDescriptor.index -> value = InputDataConfig.S3Uri(deserializeString())
                null -> break@loop
                else -> {
                    skipValue()
                    value = InputDataConfig.SdkUnknown
                }
            }
        }
    }

    // An empty object {} leaves value null and raises this exception.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: InputDataConfig")
}
