/*
 * Holds four optional counters for a data transformation job: files converted, failed and scanned,
 * and resources generated. Each report is immutable and is made only through the nested Builder.
 * The companion invoke runs a configuration block on an empty Builder and then calls build. copy
 * does the same, but starts from a Builder preloaded with this report's counters. equals, hashCode
 * and toString all read the four fields in the same order.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Progress of a data transformation job. */
public class TransformationJobProgressReport private constructor(builder: Builder) {
    public val totalFilesConverted: Long? = builder.totalFilesConverted
    public val totalFilesFailed: Long? = builder.totalFilesFailed
    public val totalFilesScanned: Long? = builder.totalFilesScanned
    public val totalResourcesGenerated: Long? = builder.totalResourcesGenerated

    override fun toString(): String = buildString {
        append("TransformationJobProgressReport(")
        append("totalFilesConverted=$totalFilesConverted,")
        append("totalFilesFailed=$totalFilesFailed,")
        append("totalFilesScanned=$totalFilesScanned,")
        append("totalResourcesGenerated=$totalResourcesGenerated")
        append(")")
    }

    /**
     * Combines the four counters with the usual 31 multiplier, and a null counter counts as 0. For
     * example, converted = 1 with the rest null gives 1, then 31, then 961 and finally 29791.
     */
    override fun hashCode(): Int {
        var result = (totalFilesConverted?.hashCode() ?: 0)
        result = 31 * result + (totalFilesFailed?.hashCode() ?: 0)
        result = 31 * result + (totalFilesScanned?.hashCode() ?: 0)
        result = 31 * result + (totalResourcesGenerated?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TransformationJobProgressReport
        if (totalFilesConverted != other.totalFilesConverted) return false
        if (totalFilesFailed != other.totalFilesFailed) return false
        if (totalFilesScanned != other.totalFilesScanned) return false
        if (totalResourcesGenerated != other.totalResourcesGenerated) return false
        return true
    }

    /**
     * Leaves this report unchanged: only the Builder's fields are edited, and a new report is
     * built from them.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): TransformationJobProgressReport = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TransformationJobProgressReport = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var totalFilesConverted: Long? = null
        public var totalFilesFailed: Long? = null
        public var totalFilesScanned: Long? = null
        public var totalResourcesGenerated: Long? = null

        @PublishedApi
        internal constructor(x: TransformationJobProgressReport) : this() {
            this.totalFilesConverted = x.totalFilesConverted
            this.totalFilesFailed = x.totalFilesFailed
            this.totalFilesScanned = x.totalFilesScanned
            this.totalResourcesGenerated = x.totalResourcesGenerated
        }

        @PublishedApi
        internal fun build(): TransformationJobProgressReport = TransformationJobProgressReport(this)

        /**
         * Has nothing to repair, because every field may be null.
         */
        internal fun correctErrors(): Builder = this
    }
}
