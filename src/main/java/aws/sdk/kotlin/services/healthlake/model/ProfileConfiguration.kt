/*
 * Holds an optional list of profile strings as an immutable value, built by invoke or copy through
 * a Builder and build.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** FHIR profiles applied by default. */
public class ProfileConfiguration private constructor(builder: Builder) {
    /**
     * Kept as given; null means no list was set, and under equals it differs from an empty list.
     */
    public val defaultProfiles: List<String>? = builder.defaultProfiles

    override fun toString(): String = buildString {
        append("ProfileConfiguration(")
        append("defaultProfiles=$defaultProfiles")
        append(")")
    }

    /**
     * A null list hashes to 0 while an empty list hashes to 1, which matches that difference.
     */
    override fun hashCode(): Int = (defaultProfiles?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ProfileConfiguration
        if (defaultProfiles != other.defaultProfiles) return false
        return true
    }

    /**
     * Seeds the builder with the same list reference, so the copy shares that list with the
     * original.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ProfileConfiguration = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ProfileConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var defaultProfiles: List<String>? = null

        @PublishedApi
        internal constructor(x: ProfileConfiguration) : this() {
            this.defaultProfiles = x.defaultProfiles
        }

        @PublishedApi
        internal fun build(): ProfileConfiguration = ProfileConfiguration(this)

        /**
         * Makes no changes; a null list stays null.
         */
        internal fun correctErrors(): Builder = this
    }
}
