package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.UpdateProfileWithAgentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateProfileWithAgentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateProfileWithAgentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateProfileWithAgentResponse {
        // Error statuses go to the error handler before any body parsing.
        if (!call.response.status.isSuccess()) {
            throwUpdateProfileWithAgentError(context, call, payload)
        }
        val builder = UpdateProfileWithAgentResponse.Builder()
        // A null payload leaves the builder at its defaults.
        if (payload != null) {
            deserializeUpdateProfileWithAgentOperationBody(builder, payload)
        }
        // Runs on every successful response, with or without a body.
        builder.correctErrors()
        return builder.build()
    }
}
