/*
 * Builds the HTTP request for the describe-FHIR-export-job call. serialize() fixes a POST to "/"
 * and takes its body from serializeDescribeFHIRExportJobOperationBody, which writes the datastore
 * id and the job id as a JSON object. Both identifiers travel only in the body.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DescribeFhirExportJobRequest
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

internal class DescribeFHIRExportJobOperationSerializer : HttpSerializer.NonStreaming<DescribeFhirExportJobRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeFhirExportJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDescribeFHIRExportJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves a Content-Type chosen elsewhere in place; the header is added only for
        // a non-Empty body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDescribeFHIRExportJobOperationBody(context: ExecutionContext, input: DescribeFhirExportJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    // The descriptor order here is DatastoreId, then JobId.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASTOREID_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
    }
    // Each field is written only when it is non-null. For example, datastoreId "d1" with a null
    // jobId gives {"DatastoreId":"d1"}, and both null gives {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.datastoreId?.let { field(DATASTOREID_DESCRIPTOR, it) }
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
