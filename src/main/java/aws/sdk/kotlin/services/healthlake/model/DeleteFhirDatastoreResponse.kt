/*
 * Models the four-field reply to a FHIR datastore delete call as an immutable value that can only
 * be filled through its nested Builder. Callers set fields in a lambda passed to the companion
 * invoke or to copy; both run the lambda on a Builder and then build. The constructor rejects any
 * field that is still null. Running correctErrors on a Builder before build puts placeholders into
 * unset fields, so construction does not throw.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteFhirDatastoreResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the datastore.
     */
    public val datastoreArn: kotlin.String = requireNotNull(builder.datastoreArn) { "A non-null value must be provided for datastoreArn" }
    /**
     * The datastore endpoint.
     */
    public val datastoreEndpoint: kotlin.String = requireNotNull(builder.datastoreEndpoint) { "A non-null value must be provided for datastoreEndpoint" }
    /**
     * The datastore ID.
     */
    public val datastoreId: kotlin.String = requireNotNull(builder.datastoreId) { "A non-null value must be provided for datastoreId" }
    /**
     * The status of the FHIR datastore.
     */
    public val datastoreStatus: aws.sdk.kotlin.services.healthlake.model.DatastoreStatus = requireNotNull(builder.datastoreStatus) { "A non-null value must be provided for datastoreStatus" }

    public companion object {
        /**
         * A fresh Builder starts with all fields null, so the block must set all four or build
         * throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.DeleteFhirDatastoreResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteFhirDatastoreResponse(")
        append("datastoreArn=$datastoreArn,")
        append("datastoreEndpoint=$datastoreEndpoint,")
        append("datastoreId=$datastoreId,")
        append("datastoreStatus=$datastoreStatus")
        append(")")
    }

    /**
     * Folds the four hashes in declaration order with multiplier 31, over the same fields equals
     * compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = datastoreArn.hashCode()
        result = 31 * result + (datastoreEndpoint.hashCode())
        result = 31 * result + (datastoreId.hashCode())
        result = 31 * result + (datastoreStatus.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as DeleteFhirDatastoreResponse

        if (datastoreArn != other.datastoreArn) return false
        if (datastoreEndpoint != other.datastoreEndpoint) return false
        if (datastoreId != other.datastoreId) return false
        if (datastoreStatus != other.datastoreStatus) return false

        return true
    }

    /**
     * Seeds a Builder from this instance, so the block only needs to change the fields it names;
     * with the default empty block the result equals this one.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteFhirDatastoreResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the datastore.
         */
        public var datastoreArn: kotlin.String? = null
        /**
         * The datastore endpoint.
         */
        public var datastoreEndpoint: kotlin.String? = null
        /**
         * The datastore ID.
         */
        public var datastoreId: kotlin.String? = null
        /**
         * The status of the FHIR datastore.
         */
        public var datastoreStatus: aws.sdk.kotlin.services.healthlake.model.DatastoreStatus? = null

        // Internal but marked @PublishedApi so the public inline copy can still reach it once
        // inlined into caller code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteFhirDatastoreResponse) : this() {
            this.datastoreArn = x.datastoreArn
            this.datastoreEndpoint = x.datastoreEndpoint
            this.datastoreId = x.datastoreId
            this.datastoreStatus = x.datastoreStatus
        }

        @PublishedApi
        internal fun build(): DeleteFhirDatastoreResponse = DeleteFhirDatastoreResponse(this)

        // Replaces each null field with a placeholder, an empty string or an SdkUnknown status,
        // and leaves set fields as they are, so a later build does not fail on requireNotNull.
        internal fun correctErrors(): Builder {
            if (datastoreArn == null) datastoreArn = ""
            if (datastoreEndpoint == null) datastoreEndpoint = ""
            if (datastoreId == null) datastoreId = ""
            if (datastoreStatus == null) datastoreStatus = aws.sdk.kotlin.services.healthlake.model.DatastoreStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
