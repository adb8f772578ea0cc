/*
 * Represents a data store status as a closed set of five known singletons plus SdkUnknown for any
 * other text. Each case exposes its wire string in value, while toString returns a readable name.
 * fromValue maps an exact, case-sensitive string to its singleton and wraps anything else, so
 * "active" becomes SdkUnknown("active").
 */
package aws.sdk.kotlin.services.healthlake.model

public sealed class DatastoreStatus {

    public abstract val value: String

    public object Creating : DatastoreStatus() {
        override val value: String = "CREATING"
        override fun toString(): String = "Creating"
    }

    public object Active : DatastoreStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    public object Deleting : DatastoreStatus() {
        override val value: String = "DELETING"
        override fun toString(): String = "Deleting"
    }

    public object Deleted : DatastoreStatus() {
        override val value: String = "DELETED"
        override fun toString(): String = "Deleted"
    }

    public object CreateFailed : DatastoreStatus() {
        override val value: String = "CREATE_FAILED"
        override fun toString(): String = "CreateFailed"
    }

    /**
     * A data class, so two SdkUnknown values with the same text are equal. SdkUnknown("ACTIVE")
     * constructed directly, however, is not equal to Active.
     */
    public data class SdkUnknown(override val value: String) : DatastoreStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is an exact string comparison with no trimming, so " ACTIVE" also falls through
         * to SdkUnknown.
         */
        public fun fromValue(value: String): DatastoreStatus = when (value) {
            "CREATING" -> Creating
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            "CREATE_FAILED" -> CreateFailed
            else -> SdkUnknown(value)
        }

        /**
         * Returns the five known statuses sorted by name and never any SdkUnknown. The list is
         * built on first use and then reused.
         */
        public fun values(): List<DatastoreStatus> = values

        private val values: List<DatastoreStatus> by lazy {
            listOf(
                Active,
                CreateFailed,
                Creating,
                Deleted,
                Deleting,
            )
        }
    }
}
