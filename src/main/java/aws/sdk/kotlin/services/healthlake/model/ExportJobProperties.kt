/*
 * Snapshot of an export job's nine optional attributes, covering ids, role, status, message,
 * output location and times. Values enter only through a Builder: the companion invoke applies a
 * block to an empty one, and copy applies it to one seeded with this instance. The private
 * constructor reads every builder field once, so changing the builder later does not affect a
 * built object. equals, hashCode and toString cover all nine fields in the same order, so a change
 * to any one field breaks equality.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Properties of a FHIR export job. */
public class ExportJobProperties private constructor(builder: Builder) {
    public val dataAccessRoleArn: String? = builder.dataAccessRoleArn
    public val datastoreId: String? = builder.datastoreId
    public val endTime: Instant? = builder.endTime
    public val jobId: String? = builder.jobId
    public val jobName: String? = builder.jobName
    public val jobStatus: JobStatus? = builder.jobStatus
    public val message: String? = builder.message
    /**
     * Holds the same OutputDataConfig reference the builder had; no deep copy is made.
     */
    public val outputDataConfig: OutputDataConfig? = builder.outputDataConfig
    public val submitTime: Instant? = builder.submitTime

    override fun toString(): String = buildString {
        append("ExportJobProperties(")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("datastoreId=$datastoreId,")
        append("endTime=$endTime,")
        append("jobId=$jobId,")
        append("jobName=$jobName,")
        append("jobStatus=$jobStatus,")
        append("message=$message,")
        append("outputDataConfig=$outputDataConfig,")
        append("submitTime=$submitTime")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, and a null
     * field adds 0. An instance with every field null therefore hashes to 0. With only submitTime
     * set, the hash is just submitTime's hash, since no field comes after it.
     */
    override fun hashCode(): Int {
        var result = (dataAccessRoleArn?.hashCode() ?: 0)
        result = 31 * result + (datastoreId?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (outputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (submitTime?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so only another ExportJobProperties can be equal. The cast below
        // is then certain to succeed.
        if (other == null || this::class != other::class) return false
        other as ExportJobProperties
        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (datastoreId != other.datastoreId) return false
        if (endTime != other.endTime) return false
        if (jobId != other.jobId) return false
        if (jobName != other.jobName) return false
        if (jobStatus != other.jobStatus) return false
        if (message != other.message) return false
        if (outputDataConfig != other.outputDataConfig) return false
        if (submitTime != other.submitTime) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ExportJobProperties = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ExportJobProperties = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var dataAccessRoleArn: String? = null
        public var datastoreId: String? = null
        public var endTime: Instant? = null
        public var jobId: String? = null
        public var jobName: String? = null
        public var jobStatus: JobStatus? = null
        public var message: String? = null
        public var outputDataConfig: OutputDataConfig? = null
        public var submitTime: Instant? = null

        /**
         * Assigns field references one by one. A nested OutputDataConfig is therefore shared
         * between the original and the copy, which is harmless only while that object is never
         * changed.
         */
        @PublishedApi
        internal constructor(x: ExportJobProperties) : this() {
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.datastoreId = x.datastoreId
            this.endTime = x.endTime
            this.jobId = x.jobId
            this.jobName = x.jobName
            this.jobStatus = x.jobStatus
            this.message = x.message
            this.outputDataConfig = x.outputDataConfig
            this.submitTime = x.submitTime
        }

        @PublishedApi
        internal fun build(): ExportJobProperties = ExportJobProperties(this)

        /**
         * Returns this as is; all nine fields may be null and stay so.
         */
        internal fun correctErrors(): Builder = this
    }
}
