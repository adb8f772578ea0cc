/*
 * Closed set of agent output message types, with SdkUnknown carrying any other wire string.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class AgentOutputMessageType {

    public abstract val value: String

    public object Text : AgentOutputMessageType() {
        override val value: String = "TEXT"
        override fun toString(): String = "Text"
    }

    public object Options : AgentOutputMessageType() {
        override val value: String = "OPTIONS"
        override fun toString(): String = "Options"
    }

    public data class SdkUnknown(override val value: String) : AgentOutputMessageType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * This set is separate from AgentInputMessageType: "OPTIONS" gives Options here, while the
         * input type's fromValue turns "OPTIONS" into SdkUnknown.
         */
        public fun fromValue(value: String): AgentOutputMessageType = when (value) {
            "TEXT" -> Text
            "OPTIONS" -> Options
            else -> SdkUnknown(value)
        }

        public fun values(): List<AgentOutputMessageType> = values

        /**
         * Lists only the two known objects, built lazily on first call.
         */
        private val values: List<AgentOutputMessageType> by lazy {
            listOf(
                Options,
                Text,
            )
        }
    }
}
