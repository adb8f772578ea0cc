/*
 * Request value holding one optional data store id. The companion invoke applies a configuration
 * block to a fresh Builder and builds it. copy seeds a Builder from the current instance, lets the
 * block override fields and builds a new object, leaving the source as it was. Equality and
 * hashing depend only on datastoreId, and a null id hashes to 0.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteFhirDatastoreRequest private constructor(builder: Builder) {
    public val datastoreId: String? = builder.datastoreId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteFhirDatastoreRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteFhirDatastoreRequest(")
        append("datastoreId=$datastoreId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = datastoreId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteFhirDatastoreRequest

        if (datastoreId != other.datastoreId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteFhirDatastoreRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var datastoreId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteFhirDatastoreRequest) : this() {
            this.datastoreId = x.datastoreId
        }

        @PublishedApi
        internal fun build(): DeleteFhirDatastoreRequest = DeleteFhirDatastoreRequest(this)

        // Does nothing: the only field may be null, so a missing id stays null and gets no
        // default.
        internal fun correctErrors(): Builder = this
    }
}
