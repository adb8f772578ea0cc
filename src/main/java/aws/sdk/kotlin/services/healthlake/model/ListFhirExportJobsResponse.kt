/*
 * Holds one page of FHIR export job results as an immutable value: a required list of job
 * properties and an optional token for fetching the next page. Instances come only from Builder,
 * either through the invoke DSL or through copy. build passes the builder to the private
 * constructor, which rejects a null list. The builder's correctErrors fills in an empty list, so
 * calling it before build lets a builder with no list still build.
 */
package aws.sdk.kotlin.services.healthlake.model

public class ListFhirExportJobsResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with the message below if the builder's list
     * is still null at build time.
     */
    public val exportJobPropertiesList: List<aws.sdk.kotlin.services.healthlake.model.ExportJobProperties> =
        requireNotNull(builder.exportJobPropertiesList) { "A non-null value must be provided for exportJobPropertiesList" }
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirExportJobsResponse(")
        append("exportJobPropertiesList=$exportJobPropertiesList,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = exportJobPropertiesList.hashCode()
        // An empty list hashes to 1 under the List contract, so an empty page with a null token
        // gives 31 * 1 + 0 = 31.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse

        if (exportJobPropertiesList != other.exportJobPropertiesList) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so the block overrides only what it sets.
     * The list reference is shared with the new instance, not copied.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var exportJobPropertiesList: List<aws.sdk.kotlin.services.healthlake.model.ExportJobProperties>? = null
        public var nextToken: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse) : this() {
            this.exportJobPropertiesList = x.exportJobPropertiesList
            this.nextToken = x.nextToken
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListFhirExportJobsResponse = ListFhirExportJobsResponse(this)

        // Returns the same builder so it can be chained straight into build; a list that is
        // already set, even an empty one, is left as it is.
        internal fun correctErrors(): Builder {
            if (exportJobPropertiesList == null) exportJobPropertiesList = emptyList()
            return this
        }
    }
}
