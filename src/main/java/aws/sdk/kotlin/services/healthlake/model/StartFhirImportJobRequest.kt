/*
 * Holds the inputs for starting a FHIR import job as an immutable value. Values are set through a
 * Builder in a lambda given to invoke or copy, and build() passes the Builder to the private
 * constructor. Every one of the seven fields is nullable and none is checked, so build() never
 * throws here. equals, hashCode and toString each walk all seven fields in the same order.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartFhirImportJobRequest private constructor(builder: Builder) {
    /**
     * No requireNotNull on any field: nulls pass straight through from the Builder.
     */
    public val clientToken: String? = builder.clientToken
    public val dataAccessRoleArn: String? = builder.dataAccessRoleArn
    public val datastoreId: String? = builder.datastoreId
    /**
     * Typed as InputDataConfig, unlike the job output field, which uses OutputDataConfig.
     */
    public val inputDataConfig: InputDataConfig? = builder.inputDataConfig
    public val jobName: String? = builder.jobName
    public val jobOutputDataConfig: OutputDataConfig? = builder.jobOutputDataConfig
    /**
     * Optional; when null, hashCode counts it as 0 and toString prints null.
     */
    public val validationLevel: ValidationLevel? = builder.validationLevel

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartFhirImportJobRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("StartFhirImportJobRequest(")
        append("clientToken=$clientToken,")
        append("dataAccessRoleArn=$dataAccessRoleArn,")
        append("datastoreId=$datastoreId,")
        append("inputDataConfig=$inputDataConfig,")
        append("jobName=$jobName,")
        append("jobOutputDataConfig=$jobOutputDataConfig,")
        append("validationLevel=$validationLevel")
        append(")")
    }

    /**
     * Seven fields folded with multiplier 31. Example: a request with only jobName set hashes to
     * jobName.hashCode() * 31 * 31, because jobName is fifth and the two later null fields each
     * add 0 after multiplying.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (dataAccessRoleArn?.hashCode() ?: 0)
        result = 31 * result + (datastoreId?.hashCode() ?: 0)
        result = 31 * result + (inputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (jobOutputDataConfig?.hashCode() ?: 0)
        result = 31 * result + (validationLevel?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares fields with ==, so nested config objects are compared through their own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartFhirImportJobRequest

        if (clientToken != other.clientToken) return false
        if (dataAccessRoleArn != other.dataAccessRoleArn) return false
        if (datastoreId != other.datastoreId) return false
        if (inputDataConfig != other.inputDataConfig) return false
        if (jobName != other.jobName) return false
        if (jobOutputDataConfig != other.jobOutputDataConfig) return false
        if (validationLevel != other.validationLevel) return false

        return true
    }

    /**
     * Unset fields keep this request's values. The nested config objects are passed by reference
     * into the new request.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): StartFhirImportJobRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: String? = null
        public var dataAccessRoleArn: String? = null
        public var datastoreId: String? = null
        public var inputDataConfig: InputDataConfig? = null
        public var jobName: String? = null
        public var jobOutputDataConfig: OutputDataConfig? = null
        public var validationLevel: ValidationLevel? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: StartFhirImportJobRequest) : this() {
            // Copies references only; the new Builder and the source request share the same config
            // instances.
            this.clientToken = x.clientToken
            this.dataAccessRoleArn = x.dataAccessRoleArn
            this.datastoreId = x.datastoreId
            this.inputDataConfig = x.inputDataConfig
            this.jobName = x.jobName
            this.jobOutputDataConfig = x.jobOutputDataConfig
            this.validationLevel = x.validationLevel
        }

        @PublishedApi
        internal fun build(): StartFhirImportJobRequest = StartFhirImportJobRequest(this)

        // No required fields, so there is nothing to fill and the same Builder is returned.
        internal fun correctErrors(): Builder = this
    }
}
