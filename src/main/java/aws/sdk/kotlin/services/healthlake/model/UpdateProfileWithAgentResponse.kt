/*
 * Holds the reply to an agent-driven profile update: the agent's output message and the
 * conversation id, both optional. Instances are built only from the nested Builder, through the
 * companion invoke or copy. equals, hashCode and toString cover both fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateProfileWithAgentResponse private constructor(builder: Builder) {
    /**
     * Is null when the reply carried no agent message. The Builder's agentResponse block can build
     * one in place.
     */
    public val agentResponse: AgentOutputMessage? = builder.agentResponse
    public val conversationId: String? = builder.conversationId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateProfileWithAgentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateProfileWithAgentResponse(")
        append("agentResponse=$agentResponse,")
        append("conversationId=$conversationId")
        append(")")
    }

    /**
     * With both fields null, the hash is 0. With only conversationId set, it is that string's
     * hash, because 31 times 0 adds nothing.
     */
    override fun hashCode(): kotlin.Int {
        var result = agentResponse?.hashCode() ?: 0
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateProfileWithAgentResponse

        if (agentResponse != other.agentResponse) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateProfileWithAgentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var agentResponse: AgentOutputMessage? = null
        public var conversationId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateProfileWithAgentResponse) : this() {
            this.agentResponse = x.agentResponse
            this.conversationId = x.conversationId
        }

        @PublishedApi
        internal fun build(): UpdateProfileWithAgentResponse = UpdateProfileWithAgentResponse(this)

        // Replaces any earlier agentResponse with one built from the block through
        // AgentOutputMessage's companion invoke.
        public fun agentResponse(block: AgentOutputMessage.Builder.() -> kotlin.Unit) {
            this.agentResponse = aws.sdk.kotlin.services.healthlake.model.AgentOutputMessage.invoke(block)
        }

        internal fun correctErrors(): Builder = this
    }
}
