/*
 * Builds the HTTP request that creates a data transformation profile. serialize sets a POST to the
 * root path, gets the JSON body from serializeCreateDataTransformationProfileOperationBody and
 * wraps those bytes as the request body. The body function declares one field descriptor per
 * request member, groups them into an object descriptor, then writes the members into a single
 * JSON object.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateDataTransformationProfileOperationSerializer : HttpSerializer.NonStreaming<CreateDataTransformationProfileRequest> {
    override fun serialize(context: ExecutionContext, input: CreateDataTransformationProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root, and no part of it is taken from the input.
            path.encoded = "/"
        }

        val payload = serializeCreateDataTransformationProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The struct written below always contains ClientToken, so the payload is a non-empty JSON
        // object and this branch sets the header.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeCreateDataTransformationProfileOperationBody(context: ExecutionContext, input: CreateDataTransformationProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call; each pairs a serial kind with the JSON member
    // name written to the wire.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val PROFILEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileDescription"))
    val PROFILENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileName"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Source"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(PROFILEDESCRIPTION_DESCRIPTOR)
        field(PROFILENAME_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Null members are left out entirely rather than written as JSON null; ClientToken is the one
    // exception, because it is always filled.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A missing client token is replaced by a freshly generated idempotency token
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        input.profileDescription?.let { field(PROFILEDESCRIPTION_DESCRIPTOR, it) }
        input.profileName?.let { field(PROFILENAME_DESCRIPTOR, it) }
        // Source is a nested struct whose own fields are written by
        // serializeCreateDataTransformationProfileSourceDocument.
        input.source?.let { field(SOURCE_DESCRIPTOR, it, ::serializeCreateDataTransformationProfileSourceDocument) }
        // The enum is written as its value string, not as the Kotlin constant name.
        input.sourceFormat?.let { field(SOURCEFORMAT_DESCRIPTOR, it.value) }
        // An empty map still writes "Tags":{}; only a null map leaves the key out.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }

    // Members appear in call order, so a request with only a name set gives
    // {"ClientToken":"<generated>","ProfileName":"p"}.
    return serializer.toByteArray()
}
