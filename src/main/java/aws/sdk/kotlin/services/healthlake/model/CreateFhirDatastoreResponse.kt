/*
 * Holds the result of creating a FHIR data store: four values, all of which must be present.
 * Construction goes through invoke or copy into a Builder whose fields start as null. The private
 * constructor then applies requireNotNull to each field in declaration order, so build throws
 * IllegalArgumentException naming the first missing one. correctErrors is the way to make an
 * incomplete builder buildable: it fills the gaps with empty strings and an SdkUnknown status.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFhirDatastoreResponse private constructor(builder: Builder) {
    /**
     * This field is checked first, so a builder missing both datastoreArn and datastoreId fails
     * with the datastoreArn message.
     */
    public val datastoreArn: String = requireNotNull(builder.datastoreArn) { "A non-null value must be provided for datastoreArn" }
    public val datastoreEndpoint: String = requireNotNull(builder.datastoreEndpoint) { "A non-null value must be provided for datastoreEndpoint" }
    public val datastoreId: String = requireNotNull(builder.datastoreId) { "A non-null value must be provided for datastoreId" }
    public val datastoreStatus: DatastoreStatus = requireNotNull(builder.datastoreStatus) { "A non-null value must be provided for datastoreStatus" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateFhirDatastoreResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateFhirDatastoreResponse(")
        append("datastoreArn=$datastoreArn,")
        append("datastoreEndpoint=$datastoreEndpoint,")
        append("datastoreId=$datastoreId,")
        append("datastoreStatus=$datastoreStatus")
        append(")")
    }

    /**
     * No null handling is needed here, because construction guarantees that all four properties
     * are non-null.
     */
    override fun hashCode(): kotlin.Int {
        var result = datastoreArn.hashCode()
        result = 31 * result + (datastoreEndpoint.hashCode())
        result = 31 * result + (datastoreId.hashCode())
        result = 31 * result + (datastoreStatus.hashCode())
        return result
    }

    /**
     * Compares the four required fields in declaration order and stops at the first difference.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateFhirDatastoreResponse

        if (datastoreArn != other.datastoreArn) return false
        if (datastoreEndpoint != other.datastoreEndpoint) return false
        if (datastoreId != other.datastoreId) return false
        if (datastoreStatus != other.datastoreStatus) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): CreateFhirDatastoreResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreArn: String? = null
        public var datastoreEndpoint: String? = null
        public var datastoreId: String? = null
        public var datastoreStatus: DatastoreStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFhirDatastoreResponse) : this() {
            this.datastoreArn = x.datastoreArn
            this.datastoreEndpoint = x.datastoreEndpoint
            this.datastoreId = x.datastoreId
            this.datastoreStatus = x.datastoreStatus
        }

        @PublishedApi
        internal fun build(): CreateFhirDatastoreResponse = CreateFhirDatastoreResponse(this)

        // Replaces only fields that are still null and leaves values already set untouched, so
        // build cannot throw afterwards. For example, a builder with only datastoreId set ends up
        // with an empty ARN, an empty endpoint and SdkUnknown("no value provided"). The value of
        // that status is the placeholder text itself, not one of the known status strings.
        internal fun correctErrors(): Builder {
            if (datastoreArn == null) datastoreArn = ""
            if (datastoreEndpoint == null) datastoreEndpoint = ""
            if (datastoreId == null) datastoreId = ""
            if (datastoreStatus == null) datastoreStatus = DatastoreStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
