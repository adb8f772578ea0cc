/*
 * Closed set of agent input message types, with SdkUnknown for any wire string outside it.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class AgentInputMessageType {

    public abstract val value: String

    public object Text : AgentInputMessageType() {
        override val value: String = "TEXT"
        override fun toString(): String = "Text"
    }

    public object Option : AgentInputMessageType() {
        override val value: String = "OPTION"
        override fun toString(): String = "Option"
    }

    public data class SdkUnknown(override val value: String) : AgentInputMessageType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "OPTION" gives Option, while "option" gives
         * SdkUnknown("option").
         */
        public fun fromValue(value: String): AgentInputMessageType = when (value) {
            "TEXT" -> Text
            "OPTION" -> Option
            else -> SdkUnknown(value)
        }

        public fun values(): List<AgentInputMessageType> = values

        /**
         * Holds only the known types, never SdkUnknown, and is built on first use.
         */
        private val values: List<AgentInputMessageType> by lazy {
            listOf(
                Option,
                Text,
            )
        }
    }
}
