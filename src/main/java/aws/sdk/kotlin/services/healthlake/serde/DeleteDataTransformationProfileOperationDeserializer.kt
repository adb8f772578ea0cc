package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DeleteDataTransformationProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDataTransformationProfileOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDataTransformationProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDataTransformationProfileResponse {
        val response = call.response
        // Any non-success status goes to the operation's error handler before body parsing is
        // attempted.
        if (!response.status.isSuccess()) {
            throwDeleteDataTransformationProfileError(context, call, payload)
        }

        val builder = DeleteDataTransformationProfileResponse.Builder()
        // A null payload skips body parsing, and the response is built from an empty builder.
        if (payload != null) {
            deserializeDeleteDataTransformationProfileOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
