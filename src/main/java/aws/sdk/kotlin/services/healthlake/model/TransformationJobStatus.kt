/*
 * Maps the service's job status strings to Kotlin values: one singleton object for each of the
 * four known statuses, plus SdkUnknown. SdkUnknown keeps any other string exactly as received, so
 * an unlisted status still round-trips through value. Each object's value is the wire string,
 * while its toString gives the Kotlin name.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class TransformationJobStatus {

    public abstract val value: String

    public object Submitted : TransformationJobStatus() {
        override val value: String = "SUBMITTED"
        override fun toString(): String = "Submitted"
    }

    public object InProgress : TransformationJobStatus() {
        override val value: String = "IN_PROGRESS"
        override fun toString(): String = "InProgress"
    }

    public object Completed : TransformationJobStatus() {
        override val value: String = "COMPLETED"
        override fun toString(): String = "Completed"
    }

    public object Failed : TransformationJobStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    public data class SdkUnknown(override val value: String) : TransformationJobStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so both "submitted" and "PAUSED" become SdkUnknown
         * holding that same text.
         */
        public fun fromValue(value: String): TransformationJobStatus = when (value) {
            "SUBMITTED" -> Submitted
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<TransformationJobStatus> = values

        /**
         * Lists only the four known statuses, in alphabetical order; SdkUnknown never appears in
         * it.
         */
        private val values: List<TransformationJobStatus> by lazy {
            listOf(
                Completed,
                Failed,
                InProgress,
                Submitted,
            )
        }
    }
}
