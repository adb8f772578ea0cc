/*
 * Names a starter profile as an immutable value with one required field. A Builder collects the
 * name, and build() throws IllegalArgumentException if it is null. correctErrors can first replace
 * a null name with an empty string.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A starter profile by name. */
public class StarterProfileSource private constructor(builder: Builder) {
    /**
     * Checked once, at construction, so an instance never holds a null name.
     */
    public val profileName: String = requireNotNull(builder.profileName) { "A non-null value must be provided for profileName" }

    override fun toString(): String = buildString {
        append("StarterProfileSource(")
        append("profileName=$profileName")
        append(")")
    }

    /**
     * Uses the name's hash directly, consistent with equals comparing only profileName.
     */
    override fun hashCode(): Int = profileName.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as StarterProfileSource
        if (profileName != other.profileName) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): StarterProfileSource = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StarterProfileSource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var profileName: String? = null

        @PublishedApi
        internal constructor(x: StarterProfileSource) : this() {
            this.profileName = x.profileName
        }

        @PublishedApi
        internal fun build(): StarterProfileSource = StarterProfileSource(this)

        /**
         * Touches only a null name; a name already set, even an empty one, is kept.
         */
        internal fun correctErrors(): Builder = apply {
            if (profileName == null) profileName = ""
        }
    }
}
