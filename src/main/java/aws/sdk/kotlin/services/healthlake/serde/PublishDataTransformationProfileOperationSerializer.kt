/*
 * Builds the HTTP request for publishing a data transformation profile. The serializer class sets
 * the method and path, then calls the body function, which writes the request's non-null members
 * as one JSON object and returns its bytes. Those bytes become the request body, tagged with a
 * JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.PublishDataTransformationProfileRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The context parameter is not read here, so only the input shapes the bytes returned.
 */
internal fun serializePublishDataTransformationProfileOperationBody(context: ExecutionContext, input: PublishDataTransformationProfileRequest): ByteArray {
    
        val serializer = JsonSerializer()
        run {
            val CHANGEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeDescription"))
            val FROMEXISTINGVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FromExistingVersion"))
            val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
            val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CHANGEDESCRIPTION_DESCRIPTOR)
                field(FROMEXISTINGVERSION_DESCRIPTOR)
                field(PROFILEID_DESCRIPTOR)
                field(SOURCEFORMAT_DESCRIPTOR)
                
            }
            serializer.serializeStruct(OBJ_DESCRIPTOR) {
                
                // Each member is written only when it is non-null. For a request with just
                // profileId "p1" set, the body is {"ProfileId":"p1"}, and a request with every
                // member null gives an object with no keys.
                input.changeDescription?.let { field(CHANGEDESCRIPTION_DESCRIPTOR, it) }
                input.fromExistingVersion?.let { field(FROMEXISTINGVERSION_DESCRIPTOR, it) }
                input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
                // The enum is written as its wire string from value, not as its Kotlin name.
                input.sourceFormat?.let { field(SOURCEFORMAT_DESCRIPTOR, it.value) }
            }
        }
        return serializer.toByteArray()
    
}

internal class PublishDataTransformationProfileOperationSerializer : HttpSerializer.NonStreaming<PublishDataTransformationProfileRequest> {
    override fun serialize(context: ExecutionContext, input: PublishDataTransformationProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // Nothing from the input goes into the URL; every member travels in the body.
            path.encoded = "/"
        }

        val payloadBody = serializePublishDataTransformationProfileOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBody)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves alone any Content-Type that earlier code already put on the
            // builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
