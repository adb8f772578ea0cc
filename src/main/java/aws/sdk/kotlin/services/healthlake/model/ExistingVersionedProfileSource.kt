/*
 * Pairs a required profile id with a required version number. The Builder holds both as nullable
 * so a block can set them in any order. The private constructor checks that both are present, and
 * build throws IllegalArgumentException when either is still null. correctErrors can instead fill
 * the gaps with default values before building.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** A published version of an existing profile. */
public class ExistingVersionedProfileSource private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder field was
     * never set. Both invoke and copy therefore fail at once on a missing id.
     */
    public val profileId: String = requireNotNull(builder.profileId) { "A non-null value must be provided for profileId" }
    /**
     * The same check applies to version. A copy block that sets version = null makes build throw,
     * even though the source instance was valid.
     */
    public val version: Int = requireNotNull(builder.version) { "A non-null value must be provided for version" }

    override fun toString(): String = buildString {
        append("ExistingVersionedProfileSource(")
        append("profileId=$profileId,")
        append("version=$version")
        append(")")
    }

    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ExistingVersionedProfileSource
        if (profileId != other.profileId) return false
        if (version != other.version) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExistingVersionedProfileSource = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExistingVersionedProfileSource = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var profileId: String? = null
        public var version: Int? = null

        @PublishedApi
        internal constructor(x: ExistingVersionedProfileSource) : this() {
            this.profileId = x.profileId
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): ExistingVersionedProfileSource = ExistingVersionedProfileSource(this)

        /**
         * Replaces only null fields and leaves set ones alone. With profileId "p" and no version,
         * the result has profileId "p" and version 0, after which build succeeds.
         */
        internal fun correctErrors(): Builder = apply {
            if (profileId == null) profileId = ""
            if (version == null) version = 0
        }
    }
}
