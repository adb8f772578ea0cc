// Local replacement of the runtime's retry strategy and policy, written from their callers.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.ServiceException
import kotlinx.coroutines.delay
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** Decides from an attempt's result whether another attempt may succeed. */
fun interface RetryPolicy<in R> {
    fun shouldRetry(result: Result<R>): Boolean
}

/** Retries 5xx, throttling and I/O errors; not other client errors. */
object StandardRetryPolicy : RetryPolicy<Any?> {
    private val throttlingCodes = setOf("ThrottlingException", "Throttling", "TooManyRequestsException", "RequestLimitExceeded")

    override fun shouldRetry(result: Result<Any?>): Boolean = when (val e = result.exceptionOrNull()) {
        is ServiceException -> {
            val status = e.sdkErrorMetadata.protocolResponse?.status?.value
            (status != null && (status >= 500 || status == 429)) || e.sdkErrorMetadata.errorCode in throttlingCodes
        }
        is IOException -> true
        else -> false
    }
}

interface RetryStrategy {
    val maxAttempts: Int
    /** Runs [block] with attempt numbers from 1 until it succeeds, the policy refuses, or attempts run out. */
    suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R
}

/** Up to [maxAttempts] attempts, with exponential backoff and full jitter between them. */
class StandardRetryStrategy(
    override val maxAttempts: Int = 3,
    private val baseDelay: Duration = 100.milliseconds,
    private val maxBackoff: Duration = 20.seconds,
) : RetryStrategy {
    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R {
        var attempt = 1
        while (true) {
            val result = try {
                Result.success(block(attempt))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            if (attempt >= maxAttempts || !policy.shouldRetry(result)) return result.getOrThrow()
            val backoff = minOf(baseDelay * (1 shl minOf(attempt - 1, 20)), maxBackoff)
            delay(backoff * Random.nextDouble())
            attempt++
        }
    }
}
