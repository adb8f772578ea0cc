/*
 * Holds a summary of one data transformation job: its id and name, status, source format, and
 * submit and end times, all optional. Instances are immutable and come only from the nested
 * Builder. The companion invoke starts from an empty Builder, while copy starts from one preloaded
 * with an existing summary. equals, hashCode and toString all read the six fields in the same
 * order, so two summaries with equal fields compare equal and hash alike.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Summary of a data transformation job. */
public class TransformationJobSummary private constructor(builder: Builder) {
    public val endTime: Instant? = builder.endTime
    public val jobId: String? = builder.jobId
    public val jobName: String? = builder.jobName
    /**
     * Holds a TransformationJobStatus, which may be SdkUnknown when the status string is not one
     * of the four listed ones.
     */
    public val jobStatus: TransformationJobStatus? = builder.jobStatus
    public val sourceFormat: SourceFormat? = builder.sourceFormat
    public val submitTime: Instant? = builder.submitTime

    override fun toString(): String = buildString {
        append("TransformationJobSummary(")
        append("endTime=$endTime,")
        append("jobId=$jobId,")
        append("jobName=$jobName,")
        append("jobStatus=$jobStatus,")
        append("sourceFormat=$sourceFormat,")
        append("submitTime=$submitTime")
        append(")")
    }

    /**
     * Uses the same 31-based combination as the other models, with a null field counting as 0, so
     * a summary with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = (endTime?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        result = 31 * result + (sourceFormat?.hashCode() ?: 0)
        result = 31 * result + (submitTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as TransformationJobSummary
        if (endTime != other.endTime) return false
        if (jobId != other.jobId) return false
        if (jobName != other.jobName) return false
        if (jobStatus != other.jobStatus) return false
        if (sourceFormat != other.sourceFormat) return false
        if (submitTime != other.submitTime) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): TransformationJobSummary = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TransformationJobSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var endTime: Instant? = null
        public var jobId: String? = null
        public var jobName: String? = null
        public var jobStatus: TransformationJobStatus? = null
        public var sourceFormat: SourceFormat? = null
        public var submitTime: Instant? = null

        @PublishedApi
        internal constructor(x: TransformationJobSummary) : this() {
            this.endTime = x.endTime
            this.jobId = x.jobId
            this.jobName = x.jobName
            this.jobStatus = x.jobStatus
            this.sourceFormat = x.sourceFormat
            this.submitTime = x.submitTime
        }

        @PublishedApi
        internal fun build(): TransformationJobSummary = TransformationJobSummary(this)

        /**
         * Returns the Builder unchanged, because none of the six fields is required.
         */
        internal fun correctErrors(): Builder = this
    }
}
