/*
 * Holds a required string-to-string mapping as an immutable value. The private constructor throws
 * unless the builder's map is set, so invoke and copy both need it.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A profile given as a mapping. */
public class ProfileMappingSource private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the map is null; an
     * empty map passes.
     */
    public val profileMapping: Map<String, String> = requireNotNull(builder.profileMapping) { "A non-null value must be provided for profileMapping" }

    override fun toString(): String = buildString {
        append("ProfileMappingSource(")
        append("profileMapping=$profileMapping")
        append(")")
    }

    /**
     * The map is never null here; an empty map hashes to 0, and maps with equal entries hash alike
     * whatever their order.
     */
    override fun hashCode(): Int = profileMapping.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ProfileMappingSource
        if (profileMapping != other.profileMapping) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ProfileMappingSource = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ProfileMappingSource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var profileMapping: Map<String, String>? = null

        @PublishedApi
        internal constructor(x: ProfileMappingSource) : this() {
            this.profileMapping = x.profileMapping
        }

        @PublishedApi
        internal fun build(): ProfileMappingSource = ProfileMappingSource(this)

        internal fun correctErrors(): Builder = apply {
            // Fills a missing map with an empty one, which then passes the constructor's check, so
            // build can succeed.
            if (profileMapping == null) profileMapping = emptyMap()
        }
    }
}
