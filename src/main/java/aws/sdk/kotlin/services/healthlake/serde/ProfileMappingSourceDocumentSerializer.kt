/*
 * Writes a ProfileMappingSource as a JSON object holding one ProfileMapping map, into the
 * serializer the caller supplies.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ProfileMappingSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeProfileMappingSourceDocument(serializer: Serializer, input: ProfileMappingSource) {
    val PROFILEMAPPING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ProfileMapping"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEMAPPING_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The map is written unconditionally, so an empty profileMapping still produces
        // "ProfileMapping":{}. Entries follow the map's iteration order; for example {a=x} becomes
        // {"a":"x"}.
        mapField(PROFILEMAPPING_DESCRIPTOR) {
            input.profileMapping.forEach { (key, value) ->
                entry(key, value)
            }
        }
    }
}
