package aws.sdk.kotlin.services.healthlake.model

/**
 * Immutable request built only through Builder. Every field is nullable and none is checked here,
 * so an empty builder yields an all-null request.
 */
class StartDataTransformationJobRequest private constructor(builder: Builder) {
    /**
     * An idempotency token that is used to ensure that the data transformation job is not unintentionally created multiple times.
     */
    val clientToken: kotlin.String? = builder.clientToken
    /**
     * IAM role used for data access by the data transformation job.
     */
    val dataAccessRoleArn: kotlin.String? = builder.dataAccessRoleArn
    /**
     * IF set to true, provides feedback on element drift.
     */
    val driftDetectionEnabled: kotlin.Boolean? = builder.driftDetectionEnabled
    /**
     * Input data configuration for the data transformation job.
     */
    val inputDataConfig: TransformationInputDataConfig? = builder.inputDataConfig
    /**
     * The user generated name for a transformation job.
     */
    val jobName: kotlin.String? = builder.jobName
    /**
     * The output data configuration, specifying where the transformed data is stored.
     */
    val outputDataConfig: TransformationOutputDataConfig? = builder.outputDataConfig
    /**
     * Unique ID for an existing transformation profile to be associated with the new job.
     */
    val profileId: kotlin.String? = builder.profileId
    /**
     * If set to true, provides metadata on the input data and location per resource.
     */
    val provenanceEnabled: kotlin.Boolean? = builder.provenanceEnabled

    companion object {
        /**
         * Builds from a fresh Builder. No field is validated, so omitted values stay null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): StartDataTransformationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartDataTransformationJobRequest(")
        append("clientToken=$clientToken,")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("driftDetectionEnabled=$driftDetectionEnabled,")
        append("inputDataConfig=$inputDataConfig,")
        append("jobName=$jobName,")
        append("outputDataConfig=$outputDataConfig,")
        append("profileId=$profileId,")
        append("provenanceEnabled=$provenanceEnabled")
        append(")")
    }

    /**
     * Must cover exactly the fields compared in equals. A null field hashes to 0 through Kotlin's
     * nullable hashCode, and each step multiplies the running result by 31.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken.hashCode()
        result = 31 * result + (dataAccessRoleArn.hashCode())
        result = 31 * result + (driftDetectionEnabled.hashCode())
        result = 31 * result + (inputDataConfig.hashCode())
        result = 31 * result + (jobName.hashCode())
        result = 31 * result + (outputDataConfig.hashCode())
        result = 31 * result + (profileId.hashCode())
        result = 31 * result + (provenanceEnabled.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class must match, not just a subtype check, so only another
        // StartDataTransformationJobRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as StartDataTransformationJobRequest

        if (clientToken != other.clientToken) return false
        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (driftDetectionEnabled != other.driftDetectionEnabled) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (jobName != other.jobName) return false
        if (outputDataConfig != other.outputDataConfig) return false
        if (profileId != other.profileId) return false
        if (provenanceEnabled != other.provenanceEnabled) return false

        return true
    }

    /**
     * Builder(this) seeds every current field before the block runs, so the default empty block
     * returns an equal request. Nested configs are carried over by reference, not rebuilt.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartDataTransformationJobRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * An idempotency token that is used to ensure that the data transformation job is not unintentionally created multiple times.
         */
        var clientToken: kotlin.String? = null
        /**
         * IAM role used for data access by the data transformation job.
         */
        var dataAccessRoleArn: kotlin.String? = null
        /**
         * IF set to true, provides feedback on element drift.
         */
        var driftDetectionEnabled: kotlin.Boolean? = null
        /**
         * Input data configuration for the data transformation job.
         */
        var inputDataConfig: TransformationInputDataConfig? = null
        /**
         * The user generated name for a transformation job.
         */
        var jobName: kotlin.String? = null
        /**
         * The output data configuration, specifying where the transformed data is stored.
         */
        var outputDataConfig: TransformationOutputDataConfig? = null
        /**
         * Unique ID for an existing transformation profile to be associated with the new job.
         */
        var profileId: kotlin.String? = null
        /**
         * If set to true, provides metadata on the input data and location per resource.
         */
        var provenanceEnabled: kotlin.Boolean? = null

        // PublishedApi lets the public inline copy reach these internal members.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StartDataTransformationJobRequest) : this() {
            this.clientToken = x.clientToken
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.driftDetectionEnabled = x.driftDetectionEnabled
            this.inputDataConfig = x.inputDataConfig
            this.jobName = x.jobName
            this.outputDataConfig = x.outputDataConfig
            this.profileId = x.profileId
            this.provenanceEnabled = x.provenanceEnabled
        }

        @PublishedApi
        internal fun build(): StartDataTransformationJobRequest = StartDataTransformationJobRequest(this)

        // Replaces any existing inputDataConfig with a newly built one; earlier nested settings
        // are not merged.
        fun inputDataConfig(block: TransformationInputDataConfig.Builder.() -> kotlin.Unit) {
            this.inputDataConfig = awsSdkKotlinServicesHealthlakeModelTransformationInputDataConfigDslBuilderRef.invoke(block)
        }

        fun outputDataConfig(block: TransformationOutputDataConfig.Builder.() -> kotlin.Unit) {
            this.outputDataConfig = awsSdkKotlinServicesHealthlakeModelTransformationOutputDataConfigDslBuilderRef.invoke(block)
        }

        // Nothing is required in this request, so there is nothing to correct.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * Companion references used by the Builder's nested config DSL functions.
 */
internal val awsSdkKotlinServicesHealthlakeModelTransformationInputDataConfigDslBuilderRef : TransformationInputDataConfig.Companion = TransformationInputDataConfig
internal val awsSdkKotlinServicesHealthlakeModelTransformationOutputDataConfigDslBuilderRef : TransformationOutputDataConfig.Companion = TransformationOutputDataConfig
