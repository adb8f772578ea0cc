/*
 * Holds the inputs for starting a FHIR export job as an immutable value built through a Builder.
 * Every field is nullable and the constructor checks none of them, so build() always succeeds. Any
 * missing-field error can only surface outside this type. copy starts a Builder from an existing
 * request, and toString, equals and hashCode cover all five fields.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartFhirExportJobRequest private constructor(builder: Builder) {
    /**
     * All fields are taken straight from the Builder with no checks, so null is kept as null.
     */
    public val clientToken: String? = builder.clientToken
    public val dataAccessRoleArn: String? = builder.dataAccessRoleArn
    public val datastoreId: String? = builder.datastoreId
    public val jobName: String? = builder.jobName
    public val outputDataConfig: OutputDataConfig? = builder.outputDataConfig

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartFhirExportJobRequest = Builder().apply(block).build()
    }

    /**
     * Null fields print as the text null, so an empty request prints every field that way.
     */
    override fun toString(): kotlin.String = buildString {
        append("StartFhirExportJobRequest(")
        append("clientToken=$clientToken,")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("datastoreId=$datastoreId,")
        append("jobName=$jobName,")
        append("outputDataConfig=$outputDataConfig")
        append(")")
    }

    /**
     * Each null field adds 0 before the next multiply by 31, so a request with every field null
     * hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (dataAccessRoleArn?.hashCode() ?: 0)
        result = 31 * result + (datastoreId?.hashCode() ?: 0)
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (outputDataConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartFhirExportJobRequest

        if (clientToken != other.clientToken) return false
        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (datastoreId != other.datastoreId) return false
        if (jobName != other.jobName) return false
        if (outputDataConfig != other.outputDataConfig) return false

        return true
    }

    /**
     * Fields the block does not touch keep this request's values. outputDataConfig is passed by
     * reference, not rebuilt.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): StartFhirExportJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var dataAccessRoleArn: String? = null
        public var datastoreId: String? = null
        public var jobName: String? = null
        public var outputDataConfig: OutputDataConfig? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StartFhirExportJobRequest) : this() {
            this.clientToken = x.clientToken
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.datastoreId = x.datastoreId
            this.jobName = x.jobName
            this.outputDataConfig = x.outputDataConfig
        }

        @PublishedApi
        internal fun build(): StartFhirExportJobRequest = StartFhirExportJobRequest(this)

        // Nothing to correct because the request has no required fields; it returns the same
        // Builder.
        internal fun correctErrors(): Builder = this
    }
}
