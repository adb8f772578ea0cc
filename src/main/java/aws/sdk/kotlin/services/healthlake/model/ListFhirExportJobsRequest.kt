/*
 * Describes the filters and paging for listing FHIR export jobs as an immutable request with seven
 * optional fields: data store, job name, status, two time bounds, page size and token. The
 * companion invoke and copy each apply a block to a Builder and pass it to the private constructor
 * via build. Equality and hashing cover all seven fields in declaration order.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ListFhirExportJobsRequest private constructor(builder: Builder) {
    public val datastoreId: String? = builder.datastoreId
    public val jobName: String? = builder.jobName
    /**
     * Holds a JobStatus, which may be an SdkUnknown carrying any string rather than one of the
     * four known statuses.
     */
    public val jobStatus: JobStatus? = builder.jobStatus
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * submittedAfter and submittedBefore are smithy Instant values stored as given; neither the
     * constructor nor the builder compares them.
     */
    public val submittedAfter: Instant? = builder.submittedAfter
    public val submittedBefore: Instant? = builder.submittedBefore

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListFhirExportJobsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirExportJobsRequest(")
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
        // Folds the fields in declaration order with multiplier 31, so moving the same values
        // between fields changes the hash; e.g. a null datastoreId and a jobName with hash 5 give
        // 0*31+5 = 5 after two steps.
        var result = datastoreId?.hashCode() ?: 0
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobStatus?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (submittedAfter?.hashCode() ?: 0)
        result = 31 * result + (submittedBefore?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListFhirExportJobsRequest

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
     * Copies every field into a new Builder first, so a block that sets only nextToken keeps all
     * the filters for the next page.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): ListFhirExportJobsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreId: String? = null
        public var jobName: String? = null
        public var jobStatus: JobStatus? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var submittedAfter: Instant? = null
        public var submittedBefore: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListFhirExportJobsRequest) : this() {
            this.datastoreId = x.datastoreId
            this.jobName = x.jobName
            this.jobStatus = x.jobStatus
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.submittedAfter = x.submittedAfter
            this.submittedBefore = x.submittedBefore
        }

        @PublishedApi
        internal fun build(): ListFhirExportJobsRequest = ListFhirExportJobsRequest(this)

        // Makes no changes; all fields stay optional.
        internal fun correctErrors(): Builder = this
    }
}
