/*
 * Builds the POST request for listing data transformation profiles. The serializer class sets the
 * method, root path, body and content type, and the body function produces the JSON bytes. Only
 * non-null request fields become keys, so the body holds between zero and three of MaxResults,
 * NextToken and SourceFormat.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesRequest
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

internal class ListDataTransformationProfilesOperationSerializer : HttpSerializer.NonStreaming<ListDataTransformationProfilesRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataTransformationProfilesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Requests go to the root path regardless of input.
        builder.url.path.encoded = "/"
        val payload = serializeListDataTransformationProfilesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is set only for a non-Empty body and never overrides one already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeListDataTransformationProfilesOperationBody(context: ExecutionContext, input: ListDataTransformationProfilesRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SOURCEFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SourceFormat"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SOURCEFORMAT_DESCRIPTOR)
    }
    // With maxResults = 5 and nextToken = "t", the body is {"MaxResults":5,"NextToken":"t"};
    // sourceFormat is omitted while it is null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // The enum is written through its value string.
        input.sourceFormat?.let { field(SOURCEFORMAT_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
