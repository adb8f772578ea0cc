/*
 * Models an empty reply: it has no fields, every instance equals every other, and all instances
 * share one hash code taken from the class. The Builder has nothing to set, so the block passed to
 * invoke cannot change the result.
 */
package aws.sdk.kotlin.services.healthlake.model

import aws.smithy.kotlin.runtime.SdkDsl

/** The service answers with no members. */
public class UntagResourceResponse private constructor() {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UntagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = "UntagResourceResponse()"

    override fun hashCode(): kotlin.Int = this::class.hashCode()

    override fun equals(other: kotlin.Any?): kotlin.Boolean = other != null && this::class == other::class

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse()

        internal fun correctErrors(): Builder = this
    }
}
