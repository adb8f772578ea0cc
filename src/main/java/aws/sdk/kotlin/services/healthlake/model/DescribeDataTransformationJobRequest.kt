/*
 * Holds the single optional job ID for a describe-data-transformation-job request. It is built
 * through the companion invoke or through copy, both of which run a caller lambda on a Builder and
 * then build.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeDataTransformationJobRequest private constructor(builder: Builder) {
    /**
     * The ID of the data transformation job.
     */
    val jobId: kotlin.String? = builder.jobId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.DescribeDataTransformationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeDataTransformationJobRequest(")
        append("jobId=$jobId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null jobId hashes to 0, in line with equals, where two null IDs compare equal.
        var result = jobId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDataTransformationJobRequest

        if (jobId != other.jobId) return false

        return true
    }

    /**
     * Starts from this request's jobId; the block may overwrite it, including with null.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeDataTransformationJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The ID of the data transformation job.
         */
        var jobId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeDataTransformationJobRequest) : this() {
            this.jobId = x.jobId
        }

        @PublishedApi
        internal fun build(): DescribeDataTransformationJobRequest = DescribeDataTransformationJobRequest(this)

        // Has nothing to fill in, since jobId may stay null and build never rejects it.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
