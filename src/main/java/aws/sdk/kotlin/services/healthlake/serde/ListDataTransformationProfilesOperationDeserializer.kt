package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfilesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataTransformationProfilesOperationDeserializer : HttpDeserializer.NonStreaming<ListDataTransformationProfilesResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataTransformationProfilesResponse {
        val response = call.response
        // A non-success status always throws inside this call, so the body is parsed only for
        // successful responses.
        if (!response.status.isSuccess()) {
            throwListDataTransformationProfilesError(context, call, payload)
        }
        val builder = ListDataTransformationProfilesResponse.Builder()
        // A null payload leaves every field unset instead of failing. The builder is still
        // corrected and built.
        if (payload != null) deserializeListDataTransformationProfilesOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
