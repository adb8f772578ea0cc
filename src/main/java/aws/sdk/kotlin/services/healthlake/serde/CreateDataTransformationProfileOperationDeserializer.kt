package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.CreateDataTransformationProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<CreateDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateDataTransformationProfileResponse {
        val response = call.response
        // Non-success statuses go to throwCreateDataTransformationProfileError before the body is
        // treated as a success response.
        if (!response.status.isSuccess()) {
            throwCreateDataTransformationProfileError(context, call, payload)
        }
        val builder = CreateDataTransformationProfileResponse.Builder()
        // With no body, the response is built with every field unset.
        if (payload != null) {
            deserializeCreateDataTransformationProfileOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
