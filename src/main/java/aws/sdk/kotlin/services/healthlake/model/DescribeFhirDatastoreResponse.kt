/*
 * Response wrapper around a single optional DatastoreProperties value. Instances come from the
 * companion invoke or from copy, and both run a block against a Builder and then build. The
 * Builder offers direct assignment or a nested-block setter that builds the DatastoreProperties in
 * place. equals and hashCode use only the wrapped value, so two responses match exactly when their
 * properties do.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFhirDatastoreResponse private constructor(builder: Builder) {
    public val datastoreProperties: DatastoreProperties? = builder.datastoreProperties

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeFhirDatastoreResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeFhirDatastoreResponse(")
        append("datastoreProperties=$datastoreProperties")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = datastoreProperties?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeFhirDatastoreResponse

        if (datastoreProperties != other.datastoreProperties) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeFhirDatastoreResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreProperties: DatastoreProperties? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeFhirDatastoreResponse) : this() {
            this.datastoreProperties = x.datastoreProperties
        }

        @PublishedApi
        internal fun build(): DescribeFhirDatastoreResponse = DescribeFhirDatastoreResponse(this)

        // Builds a fresh DatastoreProperties from the block and replaces any value already
        // assigned; it does not merge with an existing one.
        public fun datastoreProperties(block: DatastoreProperties.Builder.() -> kotlin.Unit) {
            this.datastoreProperties = aws.sdk.kotlin.services.healthlake.model.DatastoreProperties.invoke(block)
        }

        // Returns the builder as is; a null datastoreProperties stays null.
        internal fun correctErrors(): Builder = this
    }
}
