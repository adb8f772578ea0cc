/*
 * Maps target-format strings to typed values: one known object, plus SdkUnknown holding any other
 * string. fromValue matches exactly and case-sensitively, and values() lists only the known
 * object.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class TargetFormat {

    public abstract val value: String

    public object FhirR4 : TargetFormat() {
        override val value: String = "FHIR_R4"
        override fun toString(): String = "FhirR4"
    }

    public data class SdkUnknown(override val value: String) : TargetFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Any string other than the exact known one, including a different case, becomes
         * SdkUnknown carrying that string.
         */
        public fun fromValue(value: String): TargetFormat = when (value) {
            "FHIR_R4" -> FhirR4
            else -> SdkUnknown(value)
        }

        public fun values(): List<TargetFormat> = values

        private val values: List<TargetFormat> by lazy {
            listOf(
                FhirR4,
            )
        }
    }
}
