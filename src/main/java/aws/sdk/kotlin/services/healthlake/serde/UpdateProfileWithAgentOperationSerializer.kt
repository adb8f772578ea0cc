/*
 * Builds the HTTP request for the update-profile-with-agent operation: a POST to the root path
 * whose body is a JSON object. serialize sets the method and path, then asks
 * serializeUpdateProfileWithAgentOperationBody for the body bytes. That function declares one
 * field descriptor per JSON key, groups them in an object descriptor, and writes only the input
 * fields that are non-null.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateProfileWithAgentOperationSerializer : HttpSerializer.NonStreaming<UpdateProfileWithAgentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateProfileWithAgentRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/"
            val payload = serializeUpdateProfileWithAgentOperationBody(context, input)
            body = HttpBody.fromBytes(payload)
            // The content type is added only for a non-empty body, and setMissing leaves any
            // Content-Type header that is already set unchanged.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
}

internal fun serializeUpdateProfileWithAgentOperationBody(context: ExecutionContext, input: UpdateProfileWithAgentRequest): ByteArray {
    val serializer = JsonSerializer()

         val CONVERSATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConversationId"))
         val INPUTMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputMessage"))
         val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
         val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))

        // serializeStruct uses this object descriptor, so each field written below must be
        // registered here.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
            field(CONVERSATIONID_DESCRIPTOR)
            field(INPUTMESSAGE_DESCRIPTOR)
            field(PROFILEID_DESCRIPTOR)
            field(SOURCEFORMAT_DESCRIPTOR)
        }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                        // A null input field is skipped rather than written as JSON null. For
                        // example, a request with only profileId set gives {"ProfileId":"..."}.
                        input.conversationId?.let { field(CONVERSATIONID_DESCRIPTOR, it) }
                    // InputMessage is a nested structure, so its contents are written by
                    // serializeAgentInputMessageDocument, not as a scalar.
                    input.inputMessage?.let { field(INPUTMESSAGE_DESCRIPTOR, it, ::serializeAgentInputMessageDocument) }
                    input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
                    // The enum is written as its wire string value, not as the Kotlin enum object.
                    input.sourceFormat?.let { field(SOURCEFORMAT_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
