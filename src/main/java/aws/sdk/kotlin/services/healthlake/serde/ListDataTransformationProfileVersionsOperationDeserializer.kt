package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.ListDataTransformationProfileVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListDataTransformationProfileVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataTransformationProfileVersionsResponse>  {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataTransformationProfileVersionsResponse {
        val response = call.response
        // Any non-success status ends here, because the error function always throws, so the code
        // below only runs for successful responses.
        if (!response.status.isSuccess()) {
            throwListDataTransformationProfileVersionsError(context, call, payload)
        }
        val builder = ListDataTransformationProfileVersionsResponse.Builder()
        // A null payload is not an error. The builder keeps every field unset and is still
        // corrected and built.
        if (payload != null) deserializeListDataTransformationProfileVersionsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
