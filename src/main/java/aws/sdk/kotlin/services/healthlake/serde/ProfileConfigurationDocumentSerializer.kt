/*
 * Writes a ProfileConfiguration as a JSON object whose "DefaultProfiles" array lists the strings
 * in their list order. This is the same shape that deserializeProfileConfigurationDocument reads
 * back.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeProfileConfigurationDocument(serializer: Serializer, input: ProfileConfiguration) {
    val DEFAULTPROFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DefaultProfiles"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTPROFILES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null defaultProfiles leaves the key out entirely, while an empty list still writes an
        // empty array. Reading the output back therefore keeps null and empty apart.
        if (input.defaultProfiles != null) {
            listField(DEFAULTPROFILES_DESCRIPTOR) {
                for (el0 in input.defaultProfiles) {
                    serializeString(el0)
                }
            }
        }
    }
}
