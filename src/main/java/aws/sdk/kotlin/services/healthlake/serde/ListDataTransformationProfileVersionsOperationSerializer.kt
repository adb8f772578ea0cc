/*
 * Builds the HTTP request for listing data transformation profile versions: a POST to the root
 * path with a JSON body that carries every request field. serialize owns the request builder,
 * while serializeListDataTransformationProfileVersionsOperationBody only turns the input into
 * bytes.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class ListDataTransformationProfileVersionsOperationSerializer : HttpSerializer.NonStreaming<ListDataTransformationProfileVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataTransformationProfileVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // All input fields travel in the body, so the path stays fixed at the root.
        builder.url.path.encoded = "/"
        val payload = serializeListDataTransformationProfileVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON 1.0 content type is added only for a non-empty body, and setMissing keeps any
        // Content-Type that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeListDataTransformationProfileVersionsOperationBody(context: ExecutionContext, input: ListDataTransformationProfileVersionsRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call and map the three input properties to the JSON keys
    // MaxResults, NextToken and ProfileId.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the object rather than written as JSON null; for
        // example, an input with only profileId set yields a body holding just the ProfileId key.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
