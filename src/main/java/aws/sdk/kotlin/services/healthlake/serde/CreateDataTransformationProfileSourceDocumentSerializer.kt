/*
 * Writes one value of CreateDataTransformationProfileSource as a JSON object holding a single key,
 * chosen by the runtime subtype of the input. Four field descriptors are built on each call and
 * gathered into one object descriptor. The matching field is then written inside serializeStruct,
 * and the nested value is passed on to that subtype's own document serializer.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateDataTransformationProfileSourceDocument(serializer: Serializer, input: CreateDataTransformationProfileSource) {
    val existingVersionedProfileIdDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExistingVersionedProfileId"))
    val profileMappingDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileMapping"))
    val sampleDataDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SampleData"))
    val starterProfileDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StarterProfile"))
    // serializeStruct needs an object descriptor that lists every field it may write, so all four
    // are registered even though only one is written.
    val objDescriptor = SdkObjectDescriptor.build {
        field(existingVersionedProfileIdDescriptor)
        field(profileMappingDescriptor)
        field(sampleDataDescriptor)
        field(starterProfileDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Exactly one branch runs, so the output has one key. For example, a StarterProfile input
        // gives {"StarterProfile": {...}}. SdkUnknown has no field to write, so it throws a
        // SerializationException and no object is produced.
        when (input) {
            is CreateDataTransformationProfileSource.ExistingVersionedProfileId -> field(existingVersionedProfileIdDescriptor, input.value, ::serializeExistingVersionedProfileSourceDocument)
            is CreateDataTransformationProfileSource.ProfileMapping -> field(profileMappingDescriptor, input.value, ::serializeProfileMappingSourceDocument)
            is CreateDataTransformationProfileSource.SampleData -> field(sampleDataDescriptor, input.value, ::serializeSampleDataSourceDocument)
            is CreateDataTransformationProfileSource.StarterProfile -> field(starterProfileDescriptor, input.value, ::serializeStarterProfileSourceDocument)
            is CreateDataTransformationProfileSource.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
