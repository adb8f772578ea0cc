/*
 * Builds the HTTP request for updating a FHIR datastore. The serializer class fixes the method to
 * POST and the path to "/", then calls serializeUpdateFHIRDatastoreOperationBody to encode the
 * whole request as a JSON object. It wraps those bytes as the body and adds the awsJson 1.0
 * Content-Type header. The body function first declares one field descriptor per request property
 * and registers them in an object descriptor. It then writes only the properties that are
 * non-null, passing nested structures to their own document serializers.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateFhirDatastoreRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateFHIRDatastoreOperationBody(context: ExecutionContext, input: UpdateFhirDatastoreRequest): ByteArray {
    val serializer = JsonSerializer()
    
        // The string in each JsonSerialName is the exact JSON key written, and the SerialKind
        // (Struct or String) selects how the value is encoded.
        val ANALYTICSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AnalyticsConfiguration"))
        val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
        val DATASTORENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreName"))
        val IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IdentityProviderConfiguration"))
        val NLPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NlpConfiguration"))
        val PROFILECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProfileConfiguration"))
        // Every descriptor that the struct block below writes must be registered here, so a new
        // request property needs both a descriptor and a field entry.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ANALYTICSCONFIGURATION_DESCRIPTOR)
            field(DATASTOREID_DESCRIPTOR)
            field(DATASTORENAME_DESCRIPTOR)
            field(IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR)
            field(NLPCONFIGURATION_DESCRIPTOR)
            field(PROFILECONFIGURATION_DESCRIPTOR)
        }

        // Null properties emit no key at all rather than a JSON null; for example, a request with
        // only datastoreId set encodes as an object holding just the DatastoreId key.
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A nested structure is written by its document serializer, with this struct
            // serializer as the receiver, so its members appear as a nested JSON object under the
            // key.
            input.analyticsConfiguration?.let { field(ANALYTICSCONFIGURATION_DESCRIPTOR, it) { it0 -> serializeAnalyticsConfigurationDocument(this, it0) } }
            input.datastoreId?.let { field(DATASTOREID_DESCRIPTOR, it) }
            input.datastoreName?.let { field(DATASTORENAME_DESCRIPTOR, it) }
            input.identityProviderConfiguration?.let { field(IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR, it) { it0 -> serializeIdentityProviderConfigurationDocument(this, it0) } }
            input.nlpConfiguration?.let { field(NLPCONFIGURATION_DESCRIPTOR, it) { it0 -> serializeNlpConfigurationDocument(this, it0) } }
            input.profileConfiguration?.let { field(PROFILECONFIGURATION_DESCRIPTOR, it) { it0 -> serializeProfileConfigurationDocument(this, it0) } }
        }
    // Called only after serializeStruct has closed the object, so the returned bytes form complete
    // JSON.
    return serializer.toByteArray()
}

internal class UpdateFHIRDatastoreOperationSerializer : HttpSerializer.NonStreaming<UpdateFhirDatastoreRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateFhirDatastoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Nothing from the input goes into the path or query; every value travels in the body.
        builder.url {
            path.encoded = "/"
        }

        val payloadBody = serializeUpdateFHIRDatastoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBody)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already on the builder in place.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
