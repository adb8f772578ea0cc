/*
 * Carries the optional datastore ID for a describe-FHIR-datastore request as an immutable value.
 * Instances come from the companion invoke or from copy, each running a caller lambda on a Builder
 * before build.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeFhirDatastoreRequest private constructor(builder: Builder) {
    /**
     * The datastore ID.
     */
    val datastoreId: kotlin.String? = builder.datastoreId

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.healthlake.model.DescribeFhirDatastoreRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeFhirDatastoreRequest(")
        append("datastoreId=$datastoreId")
        append(")")
    }

    override fun hashCode(): Int {
        // Uses 0 for a null ID so hashCode stays consistent with equals.
        var result = datastoreId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeFhirDatastoreRequest

        if (datastoreId != other.datastoreId) return false

        return true
    }

    /**
     * Keeps datastoreId unless the block assigns a new value, so copy() with no block yields an
     * equal request.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeFhirDatastoreRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The datastore ID.
         */
        var datastoreId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeFhirDatastoreRequest) : this() {
            this.datastoreId = x.datastoreId
        }

        @PublishedApi
        internal fun build(): DescribeFhirDatastoreRequest = DescribeFhirDatastoreRequest(this)

        // Nothing to correct: build accepts a null datastoreId, so the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
