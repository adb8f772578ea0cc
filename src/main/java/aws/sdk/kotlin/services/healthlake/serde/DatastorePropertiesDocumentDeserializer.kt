/*
 * Reads one JSON object describing a HealthLake data store into an immutable DatastoreProperties.
 * Field descriptors are created and registered on an object descriptor, and `deserializeStruct`
 * then walks the object's members one at a time. Each member is matched to a descriptor by index:
 * scalar members are read directly, and nested objects are handed to their own document
 * deserializers, which share the same `deserializer` and consume the nested object where it
 * stands. Members with no matching descriptor are skipped, and the builder is finalized with
 * `correctErrors` and `build` only after the whole object has been read.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DatastoreProperties
import aws.sdk.kotlin.services.healthlake.model.DatastoreStatus
import aws.sdk.kotlin.services.healthlake.model.FhirVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The nested calls below receive this same `deserializer`, so each one reads its sub-object from
 * the current position before this loop asks for the next member.
 */
internal fun deserializeDatastorePropertiesDocument(deserializer: Deserializer): DatastoreProperties {
    val builder = DatastoreProperties.Builder()
    // The SerialKind marks how each member is read: Struct members go to nested deserializers,
    // Timestamp is parsed as an instant, and String and Enum members are both read as strings.
    val ANALYTICSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AnalyticsConfiguration"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DATASTOREARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreArn"))
    val DATASTOREENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreEndpoint"))
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val DATASTORENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreName"))
    val DATASTORESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatastoreStatus"))
    val DATASTORETYPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatastoreTypeVersion"))
    val ERRORCAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ErrorCause"))
    val IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IdentityProviderConfiguration"))
    val NLPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NlpConfiguration"))
    val PRELOADDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PreloadDataConfig"))
    val PROFILECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileConfiguration"))
    val SSECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SseConfiguration"))
    // The order of the `field` calls gives each descriptor the index that `findNextFieldIndex`
    // reports and the `when` below compares against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANALYTICSCONFIGURATION_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DATASTOREARN_DESCRIPTOR)
        field(DATASTOREENDPOINT_DESCRIPTOR)
        field(DATASTOREID_DESCRIPTOR)
        field(DATASTORENAME_DESCRIPTOR)
        field(DATASTORESTATUS_DESCRIPTOR)
        field(DATASTORETYPEVERSION_DESCRIPTOR)
        field(ERRORCAUSE_DESCRIPTOR)
        field(IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR)
        field(NLPCONFIGURATION_DESCRIPTOR)
        field(PRELOADDATACONFIG_DESCRIPTOR)
        field(PROFILECONFIGURATION_DESCRIPTOR)
        field(SSECONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until `findNextFieldIndex` reports that no members remain, so members may arrive
        // in any order and absent ones leave their builder property untouched.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested structures are passed the outer `deserializer` rather than the
                // struct-iterator receiver, because each nested function opens its own struct on
                // it.
                ANALYTICSCONFIGURATION_DESCRIPTOR.index -> builder.analyticsConfiguration = deserializeAnalyticsConfigurationDocument(deserializer)
                // CreatedAt is read as a count of seconds since the Unix epoch, not as a formatted
                // date string.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DATASTOREARN_DESCRIPTOR.index -> builder.datastoreArn = deserializeString()
                DATASTOREENDPOINT_DESCRIPTOR.index -> builder.datastoreEndpoint = deserializeString()
                DATASTOREID_DESCRIPTOR.index -> builder.datastoreId = deserializeString()
                DATASTORENAME_DESCRIPTOR.index -> builder.datastoreName = deserializeString()
                // Enums arrive as plain strings and are mapped through `fromValue`, so
                // DatastoreStatus and DatastoreTypeVersion both go through `deserializeString`
                // first.
                DATASTORESTATUS_DESCRIPTOR.index -> builder.datastoreStatus = DatastoreStatus.fromValue(deserializeString())
                DATASTORETYPEVERSION_DESCRIPTOR.index -> builder.datastoreTypeVersion = FhirVersion.fromValue(deserializeString())
                ERRORCAUSE_DESCRIPTOR.index -> builder.errorCause = deserializeErrorCauseDocument(deserializer)
                IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR.index -> builder.identityProviderConfiguration = deserializeIdentityProviderConfigurationDocument(deserializer)
                NLPCONFIGURATION_DESCRIPTOR.index -> builder.nlpConfiguration = deserializeNlpConfigurationDocument(deserializer)
                PRELOADDATACONFIG_DESCRIPTOR.index -> builder.preloadDataConfig = deserializePreloadDataConfigDocument(deserializer)
                PROFILECONFIGURATION_DESCRIPTOR.index -> builder.profileConfiguration = deserializeProfileConfigurationDocument(deserializer)
                SSECONFIGURATION_DESCRIPTOR.index -> builder.sseConfiguration = deserializeSseConfigurationDocument(deserializer)
                // A null index means the object has ended, and breaking out lets
                // `deserializeStruct` close it; any other unmatched index falls to `skipValue`, so
                // unknown members are consumed and ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs only after every member present has been assigned, so it sees the complete set of
    // values read from the object.
    builder.correctErrors()
    return builder.build()
}
