/*
 * Holds one transformation job's details as an immutable value, created only through the nested
 * Builder, either from scratch via the companion invoke or from an existing instance via copy.
 * Construction copies each builder field, and the four required ones (dataAccessRoleArn, jobId,
 * jobStatus, submitTime) go through requireNotNull, so build throws IllegalArgumentException while
 * any of them is null. equals, hashCode and toString all cover the same fifteen properties,
 * keeping them consistent with one another. correctErrors can fill missing required fields with
 * placeholders first, so that a later build succeeds.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Details about a transformation job.
 */
public class TransformationJobProperties private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the role used to access the job's data.
     */
    public val dataAccessRoleArn: kotlin.String = requireNotNull(builder.dataAccessRoleArn) { "A non-null value must be provided for dataAccessRoleArn" }

    /**
     * Drift detection enabled for the transformation job.
     */
    public val driftDetectionEnabled: kotlin.Boolean? = builder.driftDetectionEnabled

    /**
     * The end time of a transformation job.
     */
    public val endTime: aws.smithy.kotlin.runtime.time.Instant? = builder.endTime

    /**
     * The input data config of the transformation job
     */
    public val inputDataConfig: aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig? = builder.inputDataConfig

    /**
     * The ID of a job.
     */
    public val jobId: kotlin.String = requireNotNull(builder.jobId) { "A non-null value must be provided for jobId" }

    /**
     * The name of the transformation job.
     */
    public val jobName: kotlin.String? = builder.jobName

    /**
     * The current detailed status of a transformation job.
     */
    public val jobProgressReport: aws.sdk.kotlin.services.healthlake.model.TransformationJobProgressReport? = builder.jobProgressReport

    /**
     * The job status of the transformation job.
     */
    public val jobStatus: aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus = requireNotNull(builder.jobStatus) { "A non-null value must be provided for jobStatus" }

    /**
     * The message associated with the status of the transformation job (if any).
     */
    public val message: kotlin.String? = builder.message

    /**
     * The output data config of the transformation job.
     */
    public val outputDataConfig: aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig? = builder.outputDataConfig

    /**
     * The identifier of the profile defining the data transformation job.
     */
    public val profileId: kotlin.String? = builder.profileId

    /**
     * The name of the profile defining the data transformation job.
     */
    public val profileName: kotlin.String? = builder.profileName

    /**
     * The version of the profile defining the data transformation job.
     */
    public val profileVersion: kotlin.Int? = builder.profileVersion

    /**
     * Provenance enabled for the transformation job.
     */
    public val provenanceEnabled: kotlin.Boolean? = builder.provenanceEnabled

    /**
     * The time that a job was submitted for processing.
     */
    public val submitTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.submitTime) { "A non-null value must be provided for submitTime" }

    /**
     * Prints every property, nulls included, in declaration order, with a comma after each one
     * except submitTime.
     */
    override fun toString(): kotlin.String = buildString {
        append("TransformationJobProperties(")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("driftDetectionEnabled=$driftDetectionEnabled,")
        append("endTime=$endTime,")
        append("inputDataConfig=$inputDataConfig,")
        append("jobId=$jobId,")
        append("jobName=$jobName,")
        append("jobProgressReport=$jobProgressReport,")
        append("jobStatus=$jobStatus,")
        append("message=$message,")
        append("outputDataConfig=$outputDataConfig,")
        append("profileId=$profileId,")
        append("profileName=$profileName,")
        append("profileVersion=$profileVersion,")
        append("provenanceEnabled=$provenanceEnabled,")
        append("submitTime=$submitTime")
        append(")")
    }

    /**
     * Folds the properties in the same order as equals using the usual 31-multiplier scheme, and a
     * null optional contributes 0. For example, with every other field equal, profileVersion =
     * null and profileVersion = 0 give the same hash, yet equals still tells them apart.
     */
    override fun hashCode(): kotlin.Int {
        var result = dataAccessRoleArn.hashCode()
        result = 31 * result + (driftDetectionEnabled?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (inputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (jobId.hashCode())
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobProgressReport?.hashCode() ?: 0)
        result = 31 * result + (jobStatus.hashCode())
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (outputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (profileName?.hashCode() ?: 0)
        // profileVersion is added as its raw Int value rather than through hashCode, so a version
        // of 3 adds 3 at this step.
        result = 31 * result + (profileVersion ?: 0)
        result = 31 * result + (provenanceEnabled?.hashCode() ?: 0)
        result = 31 * result + (submitTime.hashCode())
        return result
    }

    /**
     * Equality needs the exact same runtime class and equal values for all fifteen properties, and
     * it returns at the first property that differs.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing KClass rather than using an is-check means an instance of any other class
        // never compares equal, even if it has matching values.
        if (other == null || this::class != other::class) return false

        // A smart cast is safe here because the class check above has already passed.
        other as TransformationJobProperties

        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (driftDetectionEnabled != other.driftDetectionEnabled) return false
        if (endTime != other.endTime) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (jobId != other.jobId) return false
        if (jobName != other.jobName) return false
        if (jobProgressReport != other.jobProgressReport) return false
        if (jobStatus != other.jobStatus) return false
        if (message != other.message) return false
        if (outputDataConfig != other.outputDataConfig) return false
        if (profileId != other.profileId) return false
        if (profileName != other.profileName) return false
        if (profileVersion != other.profileVersion) return false
        if (provenanceEnabled != other.provenanceEnabled) return false
        if (submitTime != other.submitTime) return false

        return true
    }

    /**
     * Seeds a Builder with all current values, applies the block, then builds again, so the
     * required-field checks run a second time. Setting jobId to null inside the block makes copy
     * throw, while an empty block returns an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TransformationJobProperties = Builder(this).apply(block).build()

    public companion object {
        // Starts from an empty builder, so a block that leaves any required field unset makes
        // build throw.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TransformationJobProperties = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder @kotlin.PublishedApi internal constructor() {
        public var dataAccessRoleArn: kotlin.String? = null

        public var driftDetectionEnabled: kotlin.Boolean? = null

        public var endTime: aws.smithy.kotlin.runtime.time.Instant? = null

        public var inputDataConfig: aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig? = null

        public var jobId: kotlin.String? = null

        public var jobName: kotlin.String? = null

        public var jobProgressReport: aws.sdk.kotlin.services.healthlake.model.TransformationJobProgressReport? = null

        public var jobStatus: aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus? = null

        public var message: kotlin.String? = null

        public var outputDataConfig: aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig? = null

        public var profileId: kotlin.String? = null

        public var profileName: kotlin.String? = null

        public var profileVersion: kotlin.Int? = null

        public var provenanceEnabled: kotlin.Boolean? = null

        public var submitTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @kotlin.PublishedApi
        internal constructor(x: TransformationJobProperties) : this() {
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.driftDetectionEnabled = x.driftDetectionEnabled
            this.endTime = x.endTime
            this.inputDataConfig = x.inputDataConfig
            this.jobId = x.jobId
            this.jobName = x.jobName
            this.jobProgressReport = x.jobProgressReport
            this.jobStatus = x.jobStatus
            this.message = x.message
            this.outputDataConfig = x.outputDataConfig
            this.profileId = x.profileId
            this.profileName = x.profileName
            this.profileVersion = x.profileVersion
            this.provenanceEnabled = x.provenanceEnabled
            this.submitTime = x.submitTime
        }

        @kotlin.PublishedApi
        internal fun build(): TransformationJobProperties = TransformationJobProperties(this)

        public fun inputDataConfig(block: aws.sdk.kotlin.services.healthlake.model.TransformationInputDataConfig.Builder.() -> kotlin.Unit) {
            // Builds the nested config from the block and replaces any earlier value, so calling
            // this twice keeps only the second result.
            this.inputDataConfig = awsSdkKotlinServicesHealthlakeModelTransformationInputDataConfigDslBuilderRef.invoke(block)
        }

        public fun jobProgressReport(block: aws.sdk.kotlin.services.healthlake.model.TransformationJobProgressReport.Builder.() -> kotlin.Unit) {
            // Same pattern as inputDataConfig: the block builds a TransformationJobProgressReport,
            // which overwrites whatever was set before.
            this.jobProgressReport = awsSdkKotlinServicesHealthlakeModelTransformationJobProgressReportDslBuilderRef.invoke(block)
        }

        public fun outputDataConfig(block: aws.sdk.kotlin.services.healthlake.model.TransformationOutputDataConfig.Builder.() -> kotlin.Unit) {
            // Builds a TransformationOutputDataConfig from the block and overwrites any previous
            // output config.
            this.outputDataConfig = awsSdkKotlinServicesHealthlakeModelTransformationOutputDataConfigDslBuilderRef.invoke(block)
        }

        /**
         * Only null required fields receive placeholders and set values are left untouched, so a
         * build after this call cannot fail its requireNotNull checks. Optional fields stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (dataAccessRoleArn == null) dataAccessRoleArn = ""
            if (jobId == null) jobId = ""
            // An unset status becomes SdkUnknown carrying a fixed text rather than one of the
            // known statuses.
            if (jobStatus == null) jobStatus = aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus.SdkUnknown("no value provided")
            // A missing submit time becomes the instant at epoch second 0.
            if (submitTime == null) submitTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
        }
    }
}

// Companion references kept at file level so the builder's same-named DSL members don't shadow them
private val awsSdkKotlinServicesHealthlakeModelTransformationJobProgressReportDslBuilderRef = aws.sdk.kotlin.services.healthlake.model.TransformationJobProgressReport
