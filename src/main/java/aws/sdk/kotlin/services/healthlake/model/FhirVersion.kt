/*
 * Set of FHIR versions that stays open: the known value R4 is a singleton, and any other string is
 * kept as given in SdkUnknown.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class FhirVersion {

    public abstract val value: String

    public object R4 : FhirVersion() {
        override val value: String = "R4"
        override fun toString(): String = "R4"
    }

    public data class SdkUnknown(override val value: String) : FhirVersion() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive. "R4" yields the R4 object, while "r4" becomes
         * SdkUnknown("r4").
         */
        public fun fromValue(value: String): FhirVersion = when (value) {
            "R4" -> R4
            else -> SdkUnknown(value)
        }

        public fun values(): List<FhirVersion> = values

        /**
         * Built lazily on first use. It lists only the known versions and never an SdkUnknown.
         */
        private val values: List<FhirVersion> by lazy {
            listOf(
                R4,
            )
        }
    }
}
