/*
 * Reads a PreloadDataConfig from a JSON object into a builder. The "PreloadDataType" string is
 * mapped to the enum through PreloadDataType.fromValue, and every other key is skipped.
 * correctErrors is applied to the builder after the loop and before build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.PreloadDataConfig
import aws.sdk.kotlin.services.healthlake.model.PreloadDataType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePreloadDataConfigDocument(deserializer: Deserializer): PreloadDataConfig {
    val builder = PreloadDataConfig.Builder()
    val PRELOADDATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PreloadDataType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRELOADDATATYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted by PreloadDataType.fromValue, so the handling of
                // unrecognised strings is decided there, not in this loop.
                PRELOADDATATYPE_DESCRIPTOR.index -> builder.preloadDataType = deserializeString().let { PreloadDataType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Placed after the read loop, so it sees every field that was set, and before build, which
    // uses its result.
    builder.correctErrors()
    return builder.build()
}
