/*
 * Snapshot of an import job with twelve optional attributes, covering ids, role, input and output
 * config, progress, status, validation level and times. Values arrive only through a Builder: the
 * companion invoke applies a block to an empty one, and copy applies it to one seeded with this
 * instance. The private constructor reads each builder field once. equals, hashCode and toString
 * cover all twelve fields in the same order, so a change to any one field breaks equality.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Properties of a FHIR import job. */
public class ImportJobProperties private constructor(builder: Builder) {
    public val dataAccessRoleArn: String? = builder.dataAccessRoleArn
    public val datastoreId: String? = builder.datastoreId
    public val endTime: Instant? = builder.endTime
    public val inputDataConfig: InputDataConfig? = builder.inputDataConfig
    public val jobId: String? = builder.jobId
    public val jobName: String? = builder.jobName
    public val jobOutputDataConfig: OutputDataConfig? = builder.jobOutputDataConfig
    /**
     * Can be set on the Builder directly or through the nested-block setter jobProgressReport.
     */
    public val jobProgressReport: JobProgressReport? = builder.jobProgressReport
    public val jobStatus: JobStatus? = builder.jobStatus
    public val message: String? = builder.message
    public val submitTime: Instant? = builder.submitTime
    public val validationLevel: ValidationLevel? = builder.validationLevel

    override fun toString(): String = buildString {
        append("ImportJobProperties(")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("datastoreId=$datastoreId,")
        append("endTime=$endTime,")
        append("inputDataConfig=$inputDataConfig,")
        append("jobId=$jobId,")
        append("jobName=$jobName,")
        append("jobOutputDataConfig=$jobOutputDataConfig,")
        append("jobProgressReport=$jobProgressReport,")
        append("jobStatus=$jobStatus,")
        append("message=$message,")
        append("submitTime=$submitTime,")
        append("validationLevel=$validationLevel")
        append(")")
    }

    /**
     * Folds all twelve fields in declaration order, with each step multiplying by 31 and null
     * adding 0. If only jobId is set, with hash h, the result is h multiplied by 31 seven times,
     * once for each later field, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = (dataAccessRoleArn?.hashCode() ?: 0)
        result = 31 * result + (datastoreId?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (inputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobOutputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (jobProgressReport?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (submitTime?.hashCode() ?: 0)
        result = 31 * result + (validationLevel?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so only another ImportJobProperties can be equal, and the cast
        // below cannot fail.
        if (other == null || this::class != other::class) return false
        other as ImportJobProperties
        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (datastoreId != other.datastoreId) return false
        if (endTime != other.endTime) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (jobId != other.jobId) return false
        if (jobName != other.jobName) return false
        if (jobOutputDataConfig != other.jobOutputDataConfig) return false
        if (jobProgressReport != other.jobProgressReport) return false
        if (jobStatus != other.jobStatus) return false
        if (message != other.message) return false
        if (submitTime != other.submitTime) return false
        if (validationLevel != other.validationLevel) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ImportJobProperties = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ImportJobProperties = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var dataAccessRoleArn: String? = null
        public var datastoreId: String? = null
        public var endTime: Instant? = null
        public var inputDataConfig: InputDataConfig? = null
        public var jobId: String? = null
        public var jobName: String? = null
        public var jobOutputDataConfig: OutputDataConfig? = null
        public var jobProgressReport: JobProgressReport? = null
        public var jobStatus: JobStatus? = null
        public var message: String? = null
        public var submitTime: Instant? = null
        public var validationLevel: ValidationLevel? = null

        @PublishedApi
        internal constructor(x: ImportJobProperties) : this() {
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.datastoreId = x.datastoreId
            this.endTime = x.endTime
            this.inputDataConfig = x.inputDataConfig
            this.jobId = x.jobId
            this.jobName = x.jobName
            this.jobOutputDataConfig = x.jobOutputDataConfig
            this.jobProgressReport = x.jobProgressReport
            this.jobStatus = x.jobStatus
            this.message = x.message
            this.submitTime = x.submitTime
            this.validationLevel = x.validationLevel
        }

        /**
         * Hands the whole builder to the private constructor, which reads each field once.
         * Changing the builder afterwards does not alter the result.
         */
        @PublishedApi
        internal fun build(): ImportJobProperties = ImportJobProperties(this)

        /**
         * Builds a new JobProgressReport from the block and overwrites any existing one. The block
         * starts from an empty report builder, so it cannot see the earlier report's values.
         */
        public fun jobProgressReport(block: JobProgressReport.Builder.() -> Unit) {
            this.jobProgressReport = aws.sdk.kotlin.services.healthlake.model.JobProgressReport.invoke(block)
        }

        /**
         * Returns this unchanged; every field may be null and none gets a default.
         */
        internal fun correctErrors(): Builder = this
    }
}
