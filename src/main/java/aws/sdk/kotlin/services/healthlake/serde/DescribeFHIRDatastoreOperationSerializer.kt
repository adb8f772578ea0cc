/*
 * Builds the HTTP request for the describe-FHIR-datastore call. serialize() sets a POST to "/" and
 * uses the bytes from serializeDescribeFHIRDatastoreOperationBody as the body. The datastore id
 * travels only in the JSON body, never in the path.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreRequest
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

internal class DescribeFHIRDatastoreOperationSerializer : HttpSerializer.NonStreaming<DescribeFhirDatastoreRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeFhirDatastoreRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDescribeFHIRDatastoreOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing does not overwrite a Content-Type set earlier; the awsJson 1.0 type is only
        // applied to a non-Empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDescribeFHIRDatastoreOperationBody(context: ExecutionContext, input: DescribeFhirDatastoreRequest): ByteArray {
    val serializer = JsonSerializer()
    // The wire key is "DatastoreId", written as a JSON string.
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASTOREID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When datastoreId is null the key is omitted, so the body becomes {}. A value such as
        // "abc" gives {"DatastoreId":"abc"}.
        input.datastoreId?.let { field(DATASTOREID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
