/*
 * Reads one JSON object into an IdentityProviderConfiguration by matching each key to a field
 * descriptor and storing the decoded value on a builder. Keys it does not know are skipped. Keys
 * that are absent leave that builder property unset.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AuthorizationStrategy
import aws.sdk.kotlin.services.healthlake.model.IdentityProviderConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeIdentityProviderConfigurationDocument(deserializer: Deserializer): IdentityProviderConfiguration {
    val builder = IdentityProviderConfiguration.Builder()
    // Each descriptor pairs a wire kind with the JSON key it answers to. Registering the
    // descriptors in OBJ_DESCRIPTOR gives each one the index that findNextFieldIndex returns.
    val AUTHORIZATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthorizationStrategy"))
    val FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("FineGrainedAuthorizationEnabled"))
    val IDPLAMBDAARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdpLambdaArn"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHORIZATIONSTRATEGY_DESCRIPTOR)
        field(FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR)
        field(IDPLAMBDAARN_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a plain JSON string and is mapped through
                // AuthorizationStrategy.fromValue.
                AUTHORIZATIONSTRATEGY_DESCRIPTOR.index -> builder.authorizationStrategy = AuthorizationStrategy.fromValue(deserializeString())
                FINEGRAINEDAUTHORIZATIONENABLED_DESCRIPTOR.index -> builder.fineGrainedAuthorizationEnabled = deserializeBoolean()
                IDPLAMBDAARN_DESCRIPTOR.index -> builder.idpLambdaArn = deserializeString()
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeString()
                // A null result means the object has no more keys, and this is the only way out of
                // the loop. Unknown keys go to skipValue so the reader moves past their values.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every key has been read and before build.
    builder.correctErrors()
    return builder.build()
}
