// Local replacement of the runtime's client options, written from their callers.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** The client's log setting; this replacement carries it and logs nothing. */
enum class LogMode { Default }

fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

object SdkClientOption {
    val ClientName = AttributeKey<String>("ClientName")
    val LogMode = AttributeKey<LogMode>("LogMode")
    val LogRedactedHeaders = AttributeKey<Set<String>>("LogRedactedHeaders")
    val IdempotencyTokenProvider = AttributeKey<IdempotencyTokenProvider>("IdempotencyTokenProvider")
}

/** The configured token provider, else random UUIDs. */
val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = getOrNull(SdkClientOption.IdempotencyTokenProvider) ?: IdempotencyTokenProvider.Default
