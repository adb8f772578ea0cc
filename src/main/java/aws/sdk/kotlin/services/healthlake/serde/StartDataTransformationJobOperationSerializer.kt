/*
 * Builds the HTTP request for StartDataTransformationJob: a POST to the root path whose body is a
 * JSON object. The body function declares a descriptor for each of the eight request members, then
 * writes only the members that are set. The two nested config structs go to their own document
 * serializers, and the resulting bytes become the request body.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.StartDataTransformationJobRequest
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

class StartDataTransformationJobOperationSerializer : HttpSerializer.NonStreaming<StartDataTransformationJobRequest> {
    override fun serialize(context: ExecutionContext, input: StartDataTransformationJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every member travels in the JSON body, so the path stays at the root and nothing is
        // placed in the path or query.
        builder.url.path.encoded = "/"
        val payload = serializeStartDataTransformationJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder, and the JSON 1.0 type is added
        // only when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) { builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0") }
        return builder
    }
}

internal fun serializeStartDataTransformationJobOperationBody(context: ExecutionContext, input: StartDataTransformationJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val DATAACCESSROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DataAccessRoleArn"))
    val DRIFTDETECTIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DriftDetectionEnabled"))
    val INPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InputDataConfig"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val OUTPUTDATACONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputDataConfig"))
    val PROFILEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProfileId"))
    val PROVENANCEENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ProvenanceEnabled"))
    // Each descriptor's JSON name is the key written for that member, and the list here and the
    // writes below follow the same order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DATAACCESSROLEARN_DESCRIPTOR)
        field(DRIFTDETECTIONENABLED_DESCRIPTOR)
        field(INPUTDATACONFIG_DESCRIPTOR)
        field(JOBNAME_DESCRIPTOR)
        field(OUTPUTDATACONFIG_DESCRIPTOR)
        field(PROFILEID_DESCRIPTOR)
        field(PROVENANCEENABLED_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as null. For example, a request with only
        // jobName and profileId set produces an object with just the JobName and ProfileId keys.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.dataAccessRoleArn?.let { field(DATAACCESSROLEARN_DESCRIPTOR, it) }
        // The Boolean flags are skipped only when null, so an explicit false is still sent while
        // an unset flag is not.
        input.driftDetectionEnabled?.let { field(DRIFTDETECTIONENABLED_DESCRIPTOR, it) }
        input.inputDataConfig?.let { field(INPUTDATACONFIG_DESCRIPTOR, it, ::serializeTransformationInputDataConfigDocument) }
        input.jobName?.let { field(JOBNAME_DESCRIPTOR, it) }
        input.outputDataConfig?.let { field(OUTPUTDATACONFIG_DESCRIPTOR, it, ::serializeTransformationOutputDataConfigDocument) }
        input.profileId?.let { field(PROFILEID_DESCRIPTOR, it) }
        input.provenanceEnabled?.let { field(PROVENANCEENABLED_DESCRIPTOR, it) }
    }
    // These bytes go back to serialize, which wraps them with HttpBody.fromBytes.
    return serializer.toByteArray()
}
