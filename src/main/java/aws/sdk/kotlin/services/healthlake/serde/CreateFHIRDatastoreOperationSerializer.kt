/*
 * Builds the HTTP request for a create-datastore call. serialize fixes the method to POST and the
 * path to "/", and takes its body from the JSON bytes returned by
 * serializeCreateFHIRDatastoreOperationBody. It then adds an AWS JSON 1.0 Content-Type when the
 * body is not empty. The body function registers one field descriptor per request member in an
 * object descriptor, then writes only the members that are non-null, except the client token,
 * which is always written.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateFHIRDatastoreOperationSerializer : HttpSerializer.NonStreaming<CreateFhirDatastoreRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFhirDatastoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload: ByteArray = serializeCreateFHIRDatastoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already present on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeCreateFHIRDatastoreOperationBody(context: ExecutionContext, input: CreateFhirDatastoreRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val DATASTORENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreName"))
    val DATASTORETYPEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("DatastoreTypeVersion"))
    val IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IdentityProviderConfiguration"))
    val PRELOADDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PreloadDataConfig"))
    val SSECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SseConfiguration"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    // Every descriptor used by the field and mapField calls below is registered here, so the
    // struct writer knows the object's full member list.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATASTORENAME_DESCRIPTOR)
        field(DATASTORETYPEVERSION_DESCRIPTOR)
        field(IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR)
        field(PRELOADDATACONFIG_DESCRIPTOR)
        field(SSECONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A caller-supplied clientToken is used as given; when it is null, the context's
        // idempotencyTokenProvider generates one, so the JSON always carries ClientToken.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.datastoreName?.let { field(DATASTORENAME_DESCRIPTOR, it) }
        // Enum members are written as their wire string from value, not as the Kotlin enum name.
        input.datastoreTypeVersion?.let { field(DATASTORETYPEVERSION_DESCRIPTOR, it.value) }
        // Nested structures are written by passing the value with a function reference that
        // serializes that type.
        input.identityProviderConfiguration?.let { field(IDENTITYPROVIDERCONFIGURATION_DESCRIPTOR, it, ::serializeIdentityProviderConfigurationDocument) }
        input.preloadDataConfig?.let { field(PRELOADDATACONFIG_DESCRIPTOR, it, ::serializePreloadDataConfigDocument) }
        input.sseConfiguration?.let { field(SSECONFIGURATION_DESCRIPTOR, it, ::serializeSseConfigurationDocument) }
        // Each map pair becomes one entry of a JSON object under Tags; an empty, non-null map
        // still writes an empty object, while a null map omits the key.
        input.tags?.let { tags ->
            mapField(TAGS_DESCRIPTOR) {
                tags.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
    return serializer.toByteArray()
}
