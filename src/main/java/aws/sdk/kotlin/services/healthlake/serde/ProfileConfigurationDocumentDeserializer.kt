/*
 * Reads a ProfileConfiguration from a JSON object into a builder. The only known key,
 * "DefaultProfiles", is parsed as a list of strings, and other keys are skipped. Elements are
 * gathered into a new mutable list that becomes defaultProfiles, and a null element stops parsing
 * with a DeserializationException. correctErrors runs on the builder after the loop and before
 * build.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ProfileConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeProfileConfigurationDocument(deserializer: Deserializer): ProfileConfiguration {
    val builder = ProfileConfiguration.Builder()
    val DEFAULTPROFILES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DefaultProfiles"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFAULTPROFILES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If the key appears twice, the list read last replaces the earlier one.
                DEFAULTPROFILES_DESCRIPTOR.index -> builder.defaultProfiles =
                    deserializer.deserializeList(DEFAULTPROFILES_DESCRIPTOR) {
                        // An empty JSON array gives an empty list, not null, so defaultProfiles
                        // stays null only when the key is absent.
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Refuses a null element, such as the second one in ["a", null],
                            // because the list holds non-null Strings.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'DefaultProfiles'.")
                            }
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
