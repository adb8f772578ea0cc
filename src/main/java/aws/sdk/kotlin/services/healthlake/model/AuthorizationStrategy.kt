/*
 * Authorization strategies known to the client, with SdkUnknown preserving any other wire string.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class AuthorizationStrategy {

    public abstract val value: String

    public object AwsAuth : AuthorizationStrategy() {
        override val value: String = "AWS_AUTH"
        override fun toString(): String = "AwsAuth"
    }

    public object SmartOnFhirV1 : AuthorizationStrategy() {
        override val value: String = "SMART_ON_FHIR_V1"
        override fun toString(): String = "SmartOnFhirV1"
    }

    public data class SdkUnknown(override val value: String) : AuthorizationStrategy() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Maps the exact wire string. For example, "SMART_ON_FHIR_V1" gives SmartOnFhirV1, while
         * any other spelling yields SdkUnknown holding that string.
         */
        public fun fromValue(value: String): AuthorizationStrategy = when (value) {
            "AWS_AUTH" -> AwsAuth
            "SMART_ON_FHIR_V1" -> SmartOnFhirV1
            else -> SdkUnknown(value)
        }

        public fun values(): List<AuthorizationStrategy> = values

        /**
         * Only the two named strategies, built lazily; SdkUnknown is never listed.
         */
        private val values: List<AuthorizationStrategy> by lazy {
            listOf(
                AwsAuth,
                SmartOnFhirV1,
            )
        }
    }
}
