package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Immutable request whose fields all stay optional; build never fails, since nothing is checked.
 * Instances come only from the Builder, through invoke or copy.
 */
public class ListDataTransformationJobsRequest private constructor(builder: Builder) {
    /**
     * Optional parameter to filter jobs with specific job information.
     */
    public val jobName: kotlin.String? = builder.jobName

    /**
     * Optional parameter to filter jobs by job status.
     */
    public val jobStatus: aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus? = builder.jobStatus

    /**
     * Maximum number of data transformation jobs in the response.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * Pagination token for continued requests.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * Optional parameter to filter jobs to jobs submitted after the provided time.
     */
    public val submittedAfter: aws.smithy.kotlin.runtime.time.Instant? = builder.submittedAfter

    /**
     * Optional parameter to filter jobs to jobs submitted before the provided time.
     */
    public val submittedBefore: aws.smithy.kotlin.runtime.time.Instant? = builder.submittedBefore

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDataTransformationJobsRequest(")
        append("jobName=$jobName,")
        append("jobStatus=$jobStatus,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("submittedAfter=$submittedAfter,")
        append("submittedBefore=$submittedBefore")
        append(")")
    }

    /**
     * Combines fields in declaration order with multiplier 31. With only maxResults = 5 set, the
     * steps run 0, 0, 5, 155, 4805, 148955.
     */
    override fun hashCode(): kotlin.Int {
        var result = jobName?.hashCode() ?: 0
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        // A null maxResults adds 0, the same as an explicit 0, so those two requests share a hash
        // even though equals tells them apart.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (submittedAfter?.hashCode() ?: 0)
        result = 31 * result + (submittedBefore?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Needs the exact same class, not just an instance of this type.
        if (other == null || this::class != other::class) return false

        other as ListDataTransformationJobsRequest

        if (jobName != other.jobName) return false
        if (jobStatus != other.jobStatus) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (submittedAfter != other.submittedAfter) return false
        if (submittedBefore != other.submittedBefore) return false

        return true
    }

    /**
     * Starts from this request's values, so the block only needs to set what changes; this
     * instance is left unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Optional parameter to filter jobs with specific job information.
         */
        public var jobName: kotlin.String? = null

        /**
         * Optional parameter to filter jobs by job status.
         */
        public var jobStatus: aws.sdk.kotlin.services.healthlake.model.TransformationJobStatus? = null

        /**
         * Maximum number of data transformation jobs in the response.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * Pagination token for continued requests.
         */
        public var nextToken: kotlin.String? = null

        /**
         * Optional parameter to filter jobs to jobs submitted after the provided time.
         */
        public var submittedAfter: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Optional parameter to filter jobs to jobs submitted before the provided time.
         */
        public var submittedBefore: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest) : this() {
            jobName = x.jobName
            jobStatus = x.jobStatus
            maxResults = x.maxResults
            nextToken = x.nextToken
            submittedAfter = x.submittedAfter
            submittedBefore = x.submittedBefore
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest = aws.sdk.kotlin.services.healthlake.model.ListDataTransformationJobsRequest(this)

        // Nothing to default here, because every field may stay null.
        internal fun correctErrors(): Builder {

            return this
        }
    }
}
