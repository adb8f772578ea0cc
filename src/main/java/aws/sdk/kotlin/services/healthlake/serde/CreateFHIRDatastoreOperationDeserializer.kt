package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateFhirDatastoreResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateFHIRDatastoreOperationDeserializer : HttpDeserializer.NonStreaming<CreateFhirDatastoreResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFhirDatastoreResponse {
        val response = call.response
        // Non-success statuses go to the error path before the body is read as a success response.
        if (!response.status.isSuccess()) {
            throwCreateFhirDatastoreError(context, call, payload)
        }
        val builder = CreateFhirDatastoreResponse.Builder()
        // A null payload leaves the builder unset; correctErrors and build still run.
        if (payload != null) {
            deserializeCreateFHIRDatastoreOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
