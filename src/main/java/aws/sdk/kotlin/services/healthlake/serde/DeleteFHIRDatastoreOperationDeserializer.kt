package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteFHIRDatastoreOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFhirDatastoreResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFhirDatastoreResponse {
        // Any non-2xx status throws here, so the code below only ever parses a success body.
        if (!call.response.status.isSuccess()) { throwDeleteFhirDatastoreError(context, call, payload) }
        val builder = DeleteFhirDatastoreResponse.Builder()
        // With no payload the builder keeps every field unset.
        if (payload != null) {
            deserializeDeleteFHIRDatastoreOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
