/*
 * Holds three nullable counters as an immutable value built from a mutable Builder. Both the
 * companion invoke and copy apply a caller block to a Builder and then call build. build passes
 * the builder to the private constructor, which reads each counter once. Equality and hashing
 * cover all three counters, and null counts as a value of its own.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Progress of a FHIR import job. */
public class JobProgressReport private constructor(builder: Builder) {
    public val totalFilesScanned: Long? = builder.totalFilesScanned
    public val totalResourcesImported: Long? = builder.totalResourcesImported
    public val totalResourcesFailed: Long? = builder.totalResourcesFailed

    override fun toString(): String = buildString {
        append("JobProgressReport(")
        append("totalFilesScanned=$totalFilesScanned,")
        append("totalResourcesImported=$totalResourcesImported,")
        append("totalResourcesFailed=$totalResourcesFailed")
        append(")")
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31 and uses 0 for null; e.g. counts 2, 3 and null
        // give (2*31+3)*31+0 = 2015.
        var result = (totalFilesScanned?.hashCode() ?: 0)
        result = 31 * result + (totalResourcesImported?.hashCode() ?: 0)
        result = 31 * result + (totalResourcesFailed?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as JobProgressReport
        if (totalFilesScanned != other.totalFilesScanned) return false
        if (totalResourcesImported != other.totalResourcesImported) return false
        if (totalResourcesFailed != other.totalResourcesFailed) return false
        return true
    }

    /**
     * Seeds the builder with the current counters, so fields the block leaves alone keep their
     * values and the original is not changed.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): JobProgressReport = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): JobProgressReport = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var totalFilesScanned: Long? = null
        public var totalResourcesImported: Long? = null
        public var totalResourcesFailed: Long? = null

        @PublishedApi
        internal constructor(x: JobProgressReport) : this() {
            this.totalFilesScanned = x.totalFilesScanned
            this.totalResourcesImported = x.totalResourcesImported
            this.totalResourcesFailed = x.totalResourcesFailed
        }

        @PublishedApi
        internal fun build(): JobProgressReport = JobProgressReport(this)

        /**
         * Leaves the counters as they are, including nulls.
         */
        internal fun correctErrors(): Builder = this
    }
}
