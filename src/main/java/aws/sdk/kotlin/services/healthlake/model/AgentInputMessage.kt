/*
 * Holds one message sent to the agent: a required body string and a required
 * AgentInputMessageType. Both are checked when build() runs the constructor. correctErrors can
 * fill gaps first, so a partly set builder can still produce an instance.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A message sent to the agent. */
public class AgentInputMessage private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this text when the builder's body is
     * still null at build time.
     */
    public val body: String = requireNotNull(builder.body) { "A non-null value must be provided for body" }
    public val type: AgentInputMessageType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    override fun toString(): String = buildString {
        append("AgentInputMessage(")
        append("body=$body,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        var result = body.hashCode()
        // Standard 31-multiplier combination, so two messages hash alike whenever body and type
        // are both equal, matching equals.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AgentInputMessage
        if (body != other.body) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Starts from this message's values, so copy { body = "x" } keeps the type and swaps only the
     * body.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): AgentInputMessage = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AgentInputMessage = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var body: String? = null
        public var type: AgentInputMessageType? = null

        @PublishedApi
        internal constructor(x: AgentInputMessage) : this() {
            this.body = x.body
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): AgentInputMessage = AgentInputMessage(this)

        /**
         * After this runs, build() cannot fail: a missing body becomes an empty string and a
         * missing type becomes SdkUnknown("no value provided").
         */
        internal fun correctErrors(): Builder = apply {
            if (body == null) body = ""
            if (type == null) type = AgentInputMessageType.SdkUnknown("no value provided")
        }
    }
}
