/*
 * Reads an AnalyticsConfiguration from JSON, taking only its Status field and ignoring every other
 * member, then builds the result.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AnalyticsConfiguration
import aws.sdk.kotlin.services.healthlake.model.AnalyticsStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAnalyticsConfigurationDocument(deserializer: Deserializer): AnalyticsConfiguration {
    val builder = AnalyticsConfiguration.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The wire string is turned into an AnalyticsStatus through fromValue. If Status
                // is absent, the builder's status is never assigned.
                STATUS_DESCRIPTOR.index -> builder.status = AnalyticsStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build even when the object had no known fields, such as {}.
    builder.correctErrors()
    return builder.build()
}
