/*
 * Writes a StarterProfileSource as a JSON object with a single ProfileName key into the serializer
 * the caller supplies.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.StarterProfileSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStarterProfileSourceDocument(serializer: Serializer, input: StarterProfileSource) {
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // profileName is written without a null check, so the key is present in every object this
        // function writes.
        field(PROFILENAME_DESCRIPTOR, input.profileName)
    }
}
