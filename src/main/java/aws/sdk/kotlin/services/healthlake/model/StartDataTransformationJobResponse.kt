/*
 * Holds the result of starting a transformation job: a job ID and a status, both required to be
 * non-null. Values arrive through Builder, where invoke or copy applies a block and build hands
 * the builder to the private constructor. In that constructor, requireNotNull throws
 * IllegalArgumentException if either field is still null. correctErrors fills missing fields with
 * an empty ID and an SdkUnknown status, so a build that follows it passes those checks.
 */
package aws.sdk.kotlin.services.healthlake.model

class StartDataTransformationJobResponse private constructor(builder: Builder) {
    /**
     * The unique ID of the data transformation job.
     */
    val jobId: kotlin.String = requireNotNull(builder.jobId) { "A non-null value must be provided for jobId" }
    /**
     * Status of the Data Transformation Job.
     */
    val jobStatus: TransformationJobStatus = requireNotNull(builder.jobStatus) { "A non-null value must be provided for jobStatus" }

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): StartDataTransformationJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartDataTransformationJobResponse(")
        append("jobId=$jobId,")
        append("jobStatus=$jobStatus")
        append(")")
    }

    /**
     * Computes 31*hash(jobId)+hash(jobStatus); both fields are non-null, so no null guard is
     * needed.
     */
    override fun hashCode(): kotlin.Int {
        var result = jobId.hashCode()
        result = 31 * result + (jobStatus.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartDataTransformationJobResponse

        if (jobId != other.jobId) return false
        if (jobStatus != other.jobStatus) return false

        return true
    }

    /**
     * Copies both fields into the builder, so a block that sets one to null makes build throw.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): StartDataTransformationJobResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    class Builder {
        /**
         * The unique ID of the data transformation job.
         */
        var jobId: kotlin.String? = null
        /**
         * Status of the Data Transformation Job.
         */
        var jobStatus: TransformationJobStatus? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: StartDataTransformationJobResponse) : this() {
            this.jobId = x.jobId
            this.jobStatus = x.jobStatus
        }

        @PublishedApi
        internal fun build(): StartDataTransformationJobResponse = StartDataTransformationJobResponse(this)

        // Mutates and returns this same builder; call it before build when fields may be absent,
        // or build throws.
        internal fun correctErrors(): Builder = apply {
            if (jobId == null) jobId = ""
            if (jobStatus == null) jobStatus = TransformationJobStatus.SdkUnknown("no value provided")
        }
    }
}
