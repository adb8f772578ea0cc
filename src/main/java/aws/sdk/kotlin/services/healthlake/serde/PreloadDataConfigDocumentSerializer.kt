/*
 * Writes a PreloadDataConfig as a JSON object with one "PreloadDataType" entry holding the enum's
 * value string, the same shape that deserializePreloadDataConfigDocument reads back through
 * fromValue.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.PreloadDataConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePreloadDataConfigDocument(serializer: Serializer, input: PreloadDataConfig) {
    val PRELOADDATATYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PreloadDataType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRELOADDATATYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // No null check guards this field, unlike the list in ProfileConfiguration, so
        // preloadDataType is read and written on every call.
        field(PRELOADDATATYPE_DESCRIPTOR, input.preloadDataType.value)
    }
}
