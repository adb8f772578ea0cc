package aws.sdk.kotlin.services.healthlake.model

public sealed class ValidationLevel {

    public abstract val value: String

    /**
     * [ValidationLevel] whose [value] is "structure-only".
     */
    public object StructureOnly : ValidationLevel() {
        override val value: String = "structure-only"
        override fun toString(): String = "StructureOnly"
    }

    /**
     * [ValidationLevel] whose [value] is "minimal".
     */
    public object Minimal : ValidationLevel() {
        override val value: String = "minimal"
        override fun toString(): String = "Minimal"
    }

    /**
     * [ValidationLevel] whose [value] is "strict".
     */
    public object Strict : ValidationLevel() {
        override val value: String = "strict"
        override fun toString(): String = "Strict"
    }

    /**
     * A general [ValidationLevel] that represents any [ValidationLevel] that is not known to the SDK.
     */
    public data class SdkUnknown(override val value: String) : ValidationLevel() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Create a [ValidationLevel] value from the wire form
         */
        public fun fromValue(value: String): ValidationLevel = when (value) {
            "structure-only" -> StructureOnly
            "minimal" -> Minimal
            "strict" -> Strict
            else -> SdkUnknown(value)
        }

        /**
         * Get all values known for [ValidationLevel] by the SDK.
         */
        public fun values(): List<ValidationLevel> = values

        /**
         * The list holds only the three known objects, never SdkUnknown, and is ordered by name
         * rather than by declaration.
         */
        private val values: List<ValidationLevel> by lazy {
            listOf(
                Minimal,
                Strict,
                StructureOnly,
            )
        }
    }
}
