/*
 * Converts the HTTP reply of a data transformation job describe call into either a response model
 * or a thrown exception. deserialize checks the status first: any non-success status goes to
 * throwDescribeDataTransformationJobError, which never returns. Otherwise the JSON body, when
 * present, is read into a Builder, and correctErrors runs before build produces the result. The
 * body reader takes only the TransformationJobProperties field and skips everything else.
 */
package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobResponse
import aws.sdk.kotlin.services.healthlake.model.HealthLakeException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DescribeDataTransformationJobOperationDeserializer : HttpDeserializer.NonStreaming<DescribeDataTransformationJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeDataTransformationJobResponse {
        if (!call.response.status.isSuccess()) throwDescribeDataTransformationJobError(context, call, payload)
        val builder = DescribeDataTransformationJobResponse.Builder()
        if (payload != null) deserializeDescribeDataTransformationJobOperationBody(builder, payload)
        // Runs even when the payload is null, so the Builder always passes through correctErrors
        // before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeDataTransformationJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the call around the payload bytes already read, so each error deserializer below
    // gets a call whose body is those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be parsed as an error still yields a HealthLakeException. It has the
    // parse failure as its cause and the response's metadata attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        val ex = HealthLakeException("Failed to parse response as 'awsJson1_0' error", e)
        ex.setAseErrorMetadata(wrappedCall.response, null)
        throw ex
    }
    // Picks the exception type from the error code. The five listed codes map to their own
    // deserializers, and any other code becomes a plain HealthLakeException with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> HealthLakeException(errorDetails.message)
    }
    // Attaches the response and the parsed error details to whichever exception was chosen, then
    // throws it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeDataTransformationJobOperationBody(builder: DescribeDataTransformationJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TRANSFORMATIONJOBPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TransformationJobProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TRANSFORMATIONJOBPROPERTIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Unlisted
        // fields go through skipValue, so extra fields in the reply do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TRANSFORMATIONJOBPROPERTIES_DESCRIPTOR.index -> builder.transformationJobProperties = deserializeTransformationJobPropertiesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
