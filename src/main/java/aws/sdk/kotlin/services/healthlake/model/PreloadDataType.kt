/*
 * Maps preload type strings to the Synthea singleton or to SdkUnknown, which keeps the original
 * string in value.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class PreloadDataType {

    public abstract val value: String

    public object Synthea : PreloadDataType() {
        override val value: String = "SYNTHEA"
        override fun toString(): String = "Synthea"
    }

    public data class SdkUnknown(override val value: String) : PreloadDataType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matches exactly: "synthea" becomes SdkUnknown("synthea"), and values() never includes
         * such unknowns.
         */
        public fun fromValue(value: String): PreloadDataType = when (value) {
            "SYNTHEA" -> Synthea
            else -> SdkUnknown(value)
        }

        public fun values(): List<PreloadDataType> = values

        private val values: List<PreloadDataType> by lazy {
            listOf(
                Synthea,
            )
        }
    }
}
