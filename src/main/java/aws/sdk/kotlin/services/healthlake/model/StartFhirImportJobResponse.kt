/*
 * Carries the result of starting a FHIR import job: a job ID and job status that must be present,
 * and a datastore ID that may be null. Objects are made through a Builder. Its build() throws
 * IllegalArgumentException when either required field is null, unless correctErrors has filled
 * them first. All three fields take part in equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartFhirImportJobResponse private constructor(builder: Builder) {
    /**
     * May be null; it is not checked and hashCode counts it as 0.
     */
    public val datastoreId: String? = builder.datastoreId
    public val jobId: String = requireNotNull(builder.jobId) { "A non-null value must be provided for jobId" }
    /**
     * If the Builder never set jobStatus, construction stops here with IllegalArgumentException.
     */
    public val jobStatus: JobStatus = requireNotNull(builder.jobStatus) { "A non-null value must be provided for jobStatus" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartFhirImportJobResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartFhirImportJobResponse(")
        append("datastoreId=$datastoreId,")
        append("jobId=$jobId,")
        append("jobStatus=$jobStatus")
        append(")")
    }

    /**
     * Starts from datastoreId, or 0 if it is null, then folds in jobId and jobStatus with
     * multiplier 31, wrapping on overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = datastoreId?.hashCode() ?: 0
        result = 31 * result + (jobId.hashCode())
        result = 31 * result + (jobStatus.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartFhirImportJobResponse

        if (datastoreId != other.datastoreId) return false
        if (jobId != other.jobId) return false
        if (jobStatus != other.jobStatus) return false

        return true
    }

    /**
     * Starts a Builder from this response, so only the fields changed in the block differ in the
     * result.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): StartFhirImportJobResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreId: String? = null
        public var jobId: String? = null
        public var jobStatus: JobStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StartFhirImportJobResponse) : this() {
            this.datastoreId = x.datastoreId
            this.jobId = x.jobId
            this.jobStatus = x.jobStatus
        }

        @PublishedApi
        internal fun build(): StartFhirImportJobResponse = StartFhirImportJobResponse(this)

        // Fills only the required fields left null: jobId with an empty string and jobStatus with
        // an SdkUnknown placeholder. datastoreId stays null if it was null.
        internal fun correctErrors(): Builder {
            if (jobId == null) jobId = ""
            if (jobStatus == null) jobStatus = JobStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
