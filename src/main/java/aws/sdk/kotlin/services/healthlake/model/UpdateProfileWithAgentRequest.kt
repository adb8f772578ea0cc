/*
 * Carries the optional inputs for updating a profile through an agent conversation: a conversation
 * id, the input message, the profile id and a source format. Instances come only from the nested
 * Builder, either fresh through the companion invoke or preloaded from an existing request through
 * copy. The nested inputMessage block lets callers build the message in place instead of
 * constructing it separately.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateProfileWithAgentRequest private constructor(builder: Builder) {
    public val conversationId: String? = builder.conversationId
    /**
     * In the document form written by serializeAgentInputMessageDocument, an AgentInputMessage has
     * a Body field and a Type field. Type is sent as the enum's wire string.
     */
    public val inputMessage: AgentInputMessage? = builder.inputMessage
    public val profileId: String? = builder.profileId
    public val sourceFormat: SourceFormat? = builder.sourceFormat

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateProfileWithAgentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateProfileWithAgentRequest(")
        append("conversationId=$conversationId,")
        append("inputMessage=$inputMessage,")
        append("profileId=$profileId,")
        append("sourceFormat=$sourceFormat")
        append(")")
    }

    /**
     * Uses the same 31-based combination over the four fields, with null counting as 0, so it
     * agrees with equals field by field.
     */
    override fun hashCode(): kotlin.Int {
        var result = conversationId?.hashCode() ?: 0
        result = 31 * result + (inputMessage?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateProfileWithAgentRequest

        if (conversationId != other.conversationId) return false
        if (inputMessage != other.inputMessage) return false
        if (profileId != other.profileId) return false
        if (sourceFormat != other.sourceFormat) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateProfileWithAgentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var conversationId: String? = null
        public var inputMessage: AgentInputMessage? = null
        public var profileId: String? = null
        public var sourceFormat: SourceFormat? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateProfileWithAgentRequest) : this() {
            this.conversationId = x.conversationId
            this.inputMessage = x.inputMessage
            this.profileId = x.profileId
            this.sourceFormat = x.sourceFormat
        }

        @PublishedApi
        internal fun build(): UpdateProfileWithAgentRequest = UpdateProfileWithAgentRequest(this)

        // Builds the message from the block through AgentInputMessage's companion invoke and
        // replaces any message set earlier; calling it twice keeps only the second message.
        public fun inputMessage(block: AgentInputMessage.Builder.() -> kotlin.Unit) {
            this.inputMessage = aws.sdk.kotlin.services.healthlake.model.AgentInputMessage.invoke(block)
        }

        // Returns the Builder unchanged, since no field is required.
        internal fun correctErrors(): Builder = this
    }
}
