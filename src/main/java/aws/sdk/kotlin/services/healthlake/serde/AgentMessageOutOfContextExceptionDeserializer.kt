package aws.sdk.kotlin.services.healthlake.serde

import aws.sdk.kotlin.services.healthlake.model.AgentMessageOutOfContextException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AgentMessageOutOfContextExceptionDeserializer :
    HttpDeserializer.NonStreaming<AgentMessageOutOfContextException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): AgentMessageOutOfContextException {
        val response = call.response
        val builder = AgentMessageOutOfContextException.Builder()

        // Body parsing runs only when a payload exists; otherwise message stays null.
        // correctErrors returns the builder unchanged before it is built.
        if (payload != null) {
            deserializeAgentMessageOutOfContextExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
