/*
 * Holds one agent reply, where body, optionsList and type may each be absent. Nothing is required,
 * so build() never throws. Equality and hashing treat two nulls in the same field as matching.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A message returned by the agent. */
public class AgentOutputMessage private constructor(builder: Builder) {
    public val body: String? = builder.body
    /**
     * Compared with list equality in equals, so two replies whose lists hold the same strings in
     * the same order are equal.
     */
    public val optionsList: List<String>? = builder.optionsList
    public val type: AgentOutputMessageType? = builder.type

    override fun toString(): String = buildString {
        append("AgentOutputMessage(")
        append("body=$body,")
        append("optionsList=$optionsList,")
        append("type=$type")
        append(")")
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 before the 31 multiplier. For example, with all three
        // fields null the hash is 0.
        var result = (body?.hashCode() ?: 0)
        result = 31 * result + (optionsList?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AgentOutputMessage
        if (body != other.body) return false
        if (optionsList != other.optionsList) return false
        if (type != other.type) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): AgentOutputMessage = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AgentOutputMessage = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var body: String? = null
        public var optionsList: List<String>? = null
        public var type: AgentOutputMessageType? = null

        @PublishedApi
        internal constructor(x: AgentOutputMessage) : this() {
            this.body = x.body
            // The copy constructor assigns the same list reference rather than building a new
            // list.
            this.optionsList = x.optionsList
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): AgentOutputMessage = AgentOutputMessage(this)

        /**
         * All fields are optional, so the builder is returned as is.
         */
        internal fun correctErrors(): Builder = this
    }
}
