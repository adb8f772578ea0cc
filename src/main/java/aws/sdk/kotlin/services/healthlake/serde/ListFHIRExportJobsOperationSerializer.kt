/*
 * Builds the POST request for listing FHIR export jobs. The serializer class sets the method and
 * root path through a url block, gets JSON bytes from the body function, and attaches them with a
 * content type. The body function emits only the non-null filters, among them datastoreId, job
 * status and a submission time window, so a request with nothing set posts {}.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsRequest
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class ListFHIRExportJobsOperationSerializer : HttpSerializer.NonStreaming<ListFhirExportJobsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFhirExportJobsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is always the root; the input does not change it.
        builder.url {
            path.encoded = "/"
        }

        val payloadBody = serializeListFHIRExportJobsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payloadBody)
        // Only an Empty body goes without the header, and setMissing never replaces a Content-Type
        // that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeListFHIRExportJobsOperationBody(context: ExecutionContext, input: ListFhirExportJobsRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATASTOREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatastoreId"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val JOBSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobStatus"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SUBMITTEDAFTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("SubmittedAfter"))
    val SUBMITTEDBEFORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("SubmittedBefore"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASTOREID_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(JOBSTATUS_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUBMITTEDAFTER_DESCRIPTOR)
        field(SUBMITTEDBEFORE_DESCRIPTOR)
    }

    // Keys follow the order of the calls below; for example, datastoreId "d" and maxResults 20
    // give {"DatastoreId":"d","MaxResults":20}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.datastoreId?.let { field(DATASTOREID_DESCRIPTOR, it) }
        input.jobName?.let { field(JOBNAME_DESCRIPTOR, it) }
        // The enum is sent as its value string.
        input.jobStatus?.let { field(JOBSTATUS_DESCRIPTOR, it.value) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // Both time bounds are written as epoch-second numbers, not formatted strings.
        input.submittedAfter?.let { field(SUBMITTEDAFTER_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.submittedBefore?.let { field(SUBMITTEDBEFORE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
    // The bytes returned here become the request body unchanged in serialize.
    return serializer.toByteArray()
}
