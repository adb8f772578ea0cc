/*
 * Writes an ExistingVersionedProfileSource as a JSON object with a string "ProfileId" and an
 * integer "Version", into a serializer supplied by the caller.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ExistingVersionedProfileSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExistingVersionedProfileSourceDocument(serializer: Serializer, input: ExistingVersionedProfileSource) {
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILEID_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unlike the request serializers, both fields are written with no null check.
        field(PROFILEID_DESCRIPTOR, input.profileId)
        // Version uses an Integer descriptor, so a value such as 3 is written as the JSON number
        // 3, not as a string.
        field(VERSION_DESCRIPTOR, input.version)
    }
}
