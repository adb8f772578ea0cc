/*
 * Writes an IdentityProviderConfiguration as one JSON object. It uses the same four JSON names and
 * wire kinds as the matching deserializer, so its output can be read back.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeIdentityProviderConfigurationDocument(serializer: Serializer, input: IdentityProviderConfiguration) {
    val AUTHORIZATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthorizationStrategy"))
    val FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("FineGrainedAuthorizationEnabled"))
    val IDPLAMBDAARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdpLambdaArn"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    // The JSON names here must match the deserializer's, because that side matches incoming keys
    // by name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONSTRATEGY_DESCRIPTOR)
        field(FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR)
        field(IDPLAMBDAARN_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The strategy is written as its string value, and the boolean is written unconditionally,
        // so both keys appear in every output object.
        field(AUTHORIZATIONSTRATEGY_DESCRIPTOR, input.authorizationStrategy.value)
        field(FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR, input.fineGrainedAuthorizationEnabled)
        // Metadata and IdpLambdaArn are left out when null rather than written as JSON null.
        // Metadata is written before IdpLambdaArn, the reverse of the descriptor order, which is
        // harmless because a reader matches keys by name.
        input.metadata?.let { field(METADATA_DESCRIPTOR, it) }
        input.idpLambdaArn?.let { field(IDPLAMBDAARN_DESCRIPTOR, it) }
    }
}
