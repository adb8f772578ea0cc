/*
 * Request carrying a data store id and an import job id, both optional in this type. The companion
 * invoke and copy each configure a Builder with a block and then build. copy starts from this
 * instance's values, so only the fields the block sets differ. equals compares both ids and
 * hashCode combines them, so instances with the same pair act as one key in hashed collections.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFhirImportJobRequest private constructor(builder: Builder) {
    public val datastoreId: String? = builder.datastoreId
    public val jobId: String? = builder.jobId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeFhirImportJobRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeFhirImportJobRequest(")
        append("datastoreId=$datastoreId,")
        append("jobId=$jobId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = datastoreId?.hashCode() ?: 0
        // Field order matters, so swapping the ids changes the hash. Id hashes 3 and 5 give 31*3+5
        // = 98, while 5 and 3 give 158.
        result = 31 * result + (jobId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeFhirImportJobRequest

        if (datastoreId != other.datastoreId) return false
        if (jobId != other.jobId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeFhirImportJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreId: String? = null
        public var jobId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeFhirImportJobRequest) : this() {
            this.datastoreId = x.datastoreId
            this.jobId = x.jobId
        }

        @PublishedApi
        internal fun build(): DescribeFhirImportJobRequest = DescribeFhirImportJobRequest(this)

        // Returns this untouched; ids that were never set stay null.
        internal fun correctErrors(): Builder = this
    }
}
