/*
 * Enabled or Disabled analytics status, with SdkUnknown keeping any other wire string.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class AnalyticsStatus {

    public abstract val value: String

    public object Enabled : AnalyticsStatus() {
        override val value: String = "ENABLED"
        override fun toString(): String = "Enabled"
    }

    public object Disabled : AnalyticsStatus() {
        override val value: String = "DISABLED"
        override fun toString(): String = "Disabled"
    }

    public data class SdkUnknown(override val value: String) : AnalyticsStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact match only: "ENABLED" gives Enabled, while "Enabled" gives SdkUnknown("Enabled").
         */
        public fun fromValue(value: String): AnalyticsStatus = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }

        public fun values(): List<AnalyticsStatus> = values

        /**
         * The two known statuses only, created on first use; SdkUnknown values never appear here.
         */
        private val values: List<AnalyticsStatus> by lazy {
            listOf(
                Disabled,
                Enabled,
            )
        }
    }
}
