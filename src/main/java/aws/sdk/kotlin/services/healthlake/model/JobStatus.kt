/*
 * Maps job status strings to a closed set of singletons. SdkUnknown keeps any other string, so
 * that string comes back unchanged through value.
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class JobStatus {

    public abstract val value: String

    public object Submitted : JobStatus() {
        override val value: String = "SUBMITTED"
        override fun toString(): String = "Submitted"
    }

    public object InProgress : JobStatus() {
        override val value: String = "IN_PROGRESS"
        override fun toString(): String = "InProgress"
    }

    public object Completed : JobStatus() {
        override val value: String = "COMPLETED"
        override fun toString(): String = "Completed"
    }

    public object Failed : JobStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    /**
     * A data class, so two unknowns holding the same string are equal.
     */
    public data class SdkUnknown(override val value: String) : JobStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "in_progress" does not match and becomes
         * SdkUnknown("in_progress").
         */
        public fun fromValue(value: String): JobStatus = when (value) {
            "SUBMITTED" -> Submitted
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<JobStatus> = values

        /**
         * Built on first use; it lists only the four known statuses in alphabetical order of their
         * value and never an SdkUnknown.
         */
        private val values: List<JobStatus> by lazy {
            listOf(
                Completed,
                Failed,
                InProgress,
                Submitted,
            )
        }
    }
}
