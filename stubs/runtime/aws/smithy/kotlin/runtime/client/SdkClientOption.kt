// Local replacement of the runtime's client options, written from their callers.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

/** What a call writes to System.err: nothing, each request, or each response. */
enum class LogMode { Default, LogRequest, LogResponse }

fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default: IdempotencyTokenProvider = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

object SdkClientOption {
    val ClientName = AttributeKey<String>("ClientName")
    val LogMode = AttributeKey<LogMode>("LogMode")
    /** Names of the headers whose values are hidden when logged. */
    val LogRedactedHeaders = AttributeKey<Set<String>>("LogRedactedHeaders")
    val IdempotencyTokenProvider = AttributeKey<IdempotencyTokenProvider>("IdempotencyTokenProvider")
}

/** The configured token provider, else random UUIDs. */
val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = getOrNull(SdkClientOption.IdempotencyTokenProvider) ?: IdempotencyTokenProvider.Default
