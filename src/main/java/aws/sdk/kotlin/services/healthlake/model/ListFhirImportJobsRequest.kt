/*
 * Holds the filter and paging parameters for listing FHIR import jobs as an immutable value. Every
 * field is nullable, and the private constructor takes each one from Builder unchanged. As a
 * result, build cannot throw, and an empty block yields a request with all seven fields null.
 * Callers create a request through the invoke DSL or derive a variant with copy, which seeds a
 * Builder from an existing request before the block runs. equals, hashCode and toString all cover
 * the same seven fields in the same order.
 */
package aws.sdk.kotlin.services.healthlake.model

public class ListFhirImportJobsRequest private constructor(builder: Builder) {
    public val datastoreId: kotlin.String? = builder.datastoreId
    public val jobName: kotlin.String? = builder.jobName
    public val jobStatus: aws.sdk.kotlin.services.healthlake.model.JobStatus? = builder.jobStatus
    /**
     * No range is enforced here: any Int, including zero or a negative number, is stored as given.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * The two instants are stored independently, and nothing here checks that submittedAfter comes
     * before submittedBefore.
     */
    public val submittedAfter: aws.smithy.kotlin.runtime.time.Instant? = builder.submittedAfter
    public val submittedBefore: aws.smithy.kotlin.runtime.time.Instant? = builder.submittedBefore

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirImportJobsRequest(")
        append("datastoreId=$datastoreId,")
        append("jobName=$jobName,")
        append("jobStatus=$jobStatus,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("submittedAfter=$submittedAfter,")
        append("submittedBefore=$submittedBefore")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = datastoreId?.hashCode() ?: 0
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        // The Int itself is added rather than its hashCode. For example, if only maxResults = 5 is
        // set, the result is 5 at this step. It becomes 5 * 31 * 31 * 31 = 148955 after the three
        // remaining null fields are folded in.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (submittedAfter?.hashCode() ?: 0)
        result = 31 * result + (submittedBefore?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null and any other type unequal before the unchecked
        // cast below.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest

        if (datastoreId != other.datastoreId) return false
        if (jobName != other.jobName) return false
        if (jobStatus != other.jobStatus) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (submittedAfter != other.submittedAfter) return false
        if (submittedBefore != other.submittedBefore) return false

        return true
    }

    /**
     * Fields the block leaves alone keep this request's values. Assigning null inside the block
     * clears a field in the copy.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var datastoreId: kotlin.String? = null
        public var jobName: kotlin.String? = null
        public var jobStatus: aws.sdk.kotlin.services.healthlake.model.JobStatus? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var submittedAfter: aws.smithy.kotlin.runtime.time.Instant? = null
        public var submittedBefore: aws.smithy.kotlin.runtime.time.Instant? = null

        @kotlin.PublishedApi
        internal constructor()
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest) : this() {
            this.datastoreId = x.datastoreId
            this.jobName = x.jobName
            this.jobStatus = x.jobStatus
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.submittedAfter = x.submittedAfter
            this.submittedBefore = x.submittedBefore
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsRequest = ListFhirImportJobsRequest(this)

        // No field is required, so there is nothing to fill in and the builder is returned
        // untouched.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
