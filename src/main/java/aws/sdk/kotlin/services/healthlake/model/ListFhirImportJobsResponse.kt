/*
 * Holds one page of FHIR import job results as an immutable value: a required list of job
 * properties and an optional token for the next page. Builder collects the values, and its build
 * hands them to the private constructor, which rejects a null list. Both the invoke DSL and copy
 * route through that constructor. correctErrors replaces a missing list with an empty one, so a
 * builder given only a token can still build after calling it.
 */
package aws.sdk.kotlin.services.healthlake.model

public class ListFhirImportJobsResponse private constructor(builder: Builder) {
    public val importJobPropertiesList: List<aws.sdk.kotlin.services.healthlake.model.ImportJobProperties> =
        requireNotNull(builder.importJobPropertiesList) { "A non-null value must be provided for importJobPropertiesList" }
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFhirImportJobsResponse(")
        append("importJobPropertiesList=$importJobPropertiesList,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = importJobPropertiesList.hashCode()
        // With a null token this reduces to 31 times the list hash. An empty list hashes to 1,
        // giving 31.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse

        // List equality compares elements in order, so two pages holding equal jobs in a different
        // order are unequal.
        if (importJobPropertiesList != other.importJobPropertiesList) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Builder(this) copies both fields first, so an empty block returns an equal instance that
     * shares the same list object.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var importJobPropertiesList: List<aws.sdk.kotlin.services.healthlake.model.ImportJobProperties>? = null
        public var nextToken: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse) : this() {
            this.importJobPropertiesList = x.importJobPropertiesList
            this.nextToken = x.nextToken
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.healthlake.model.ListFhirImportJobsResponse = ListFhirImportJobsResponse(this)

        internal fun correctErrors(): Builder {
            // Only a null list is replaced; a list that was set, empty or not, is kept as is.
            if (importJobPropertiesList == null) importJobPropertiesList = emptyList()
            return this
        }
    }
}
