/*
 * Maps the service's source-format strings to typed values: two known objects plus SdkUnknown,
 * which keeps any other string rather than dropping it. fromValue does an exact, case-sensitive
 * match, so "hl7v2" becomes SdkUnknown("hl7v2").
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class SourceFormat {

    public abstract val value: String

    public object Hl7V2 : SourceFormat() {
        override val value: String = "HL7V2"
        override fun toString(): String = "Hl7V2"
    }

    public object Ccda : SourceFormat() {
        override val value: String = "CCDA"
        override fun toString(): String = "Ccda"
    }

    /**
     * A data class, so two SdkUnknown values with the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : SourceFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SourceFormat = when (value) {
            "HL7V2" -> Hl7V2
            "CCDA" -> Ccda
            else -> SdkUnknown(value)
        }

        public fun values(): List<SourceFormat> = values

        /**
         * Created on first use and lists only the known formats, so SdkUnknown never appears in
         * values().
         */
        private val values: List<SourceFormat> by lazy {
            listOf(
                Ccda,
                Hl7V2,
            )
        }
    }
}
