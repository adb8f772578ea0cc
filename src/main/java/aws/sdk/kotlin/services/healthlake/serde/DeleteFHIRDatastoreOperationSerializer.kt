/*
 * Turns a datastore delete request into an HTTP POST to the root path, with a JSON object holding
 * the datastore id as its body. serialize sets the method, path and headers. It hands the body to
 * serializeDeleteFHIRDatastoreOperationBody, which returns the encoded bytes.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreRequest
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

internal class DeleteFHIRDatastoreOperationSerializer : HttpSerializer.NonStreaming<DeleteFhirDatastoreRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteFhirDatastoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDeleteFHIRDatastoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Sets the JSON content type only for a non-empty body, and setMissing leaves any
        // Content-Type already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDeleteFHIRDatastoreOperationBody(context: ExecutionContext, input: DeleteFhirDatastoreRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null id is left out rather than written as null, so the struct is written with no
        // fields. With id "abc", the body is {"DatastoreId":"abc"}.
        input.datastoreId?.let { field(DATASTOREID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
