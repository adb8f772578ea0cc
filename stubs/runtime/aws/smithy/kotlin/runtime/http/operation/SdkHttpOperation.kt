// Local replacement of the runtime's HTTP operation and its round trip, written from their callers.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.client.endpoints.EndpointResolver
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.auth.IdentityProviderConfig
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import java.io.InterruptedIOException
import java.net.URI
import kotlin.time.Duration

sealed interface HttpSerializer<in T> {
    interface NonStreaming<in T> : HttpSerializer<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

sealed interface HttpDeserializer<out T> {
    interface NonStreaming<out T> : HttpDeserializer<T> {
        /** [payload] is the whole response body, null when there is none. */
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** Changes each attempt's request before it is signed; installed with [SdkHttpOperation.install]. */
fun interface HttpMiddleware {
    fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder, attempt: Int, maxAttempts: Int)
}

object HttpOperationContext {
    val AttemptTimeout = AttributeKey<Duration>("AttemptTimeout")
    val CallTimeout = AttributeKey<Duration>("CallTimeout")
    val OperationName = AttributeKey<String>("OperationName")
}

class OperationAuthConfig(
    val resolver: AuthSchemeResolver,
    val configuredSchemes: Map<AuthSchemeId, AuthScheme>,
    val identityProviderConfig: IdentityProviderConfig,
)

/** Telemetry stand-in: holds its scope and provider, records nothing. */
class OperationMetrics(val scope: String, val provider: TelemetryProvider)

class SdkOperationTelemetry {
    var provider: TelemetryProvider = TelemetryProvider.None
    var scope: String = ""
    var metrics: OperationMetrics? = null
    var attributes: Attributes = emptyAttributes()
}

class SdkOperationExecution {
    lateinit var auth: OperationAuthConfig
    lateinit var endpointResolver: EndpointResolver
    var retryStrategy: RetryStrategy = StandardRetryStrategy()
    var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
}

class SdkHttpOperation<I, O> internal constructor(
    val serializer: HttpSerializer<I>,
    val deserializer: HttpDeserializer<O>,
    val hostPrefix: String?,
    val execution: SdkOperationExecution,
    val telemetry: SdkOperationTelemetry,
) {
    val context: ExecutionContext = ExecutionContext()
    val interceptors: MutableList<HttpInterceptor> = mutableListOf()
    internal val middleware = mutableListOf<HttpMiddleware>()

    fun install(middleware: HttpMiddleware) {
        this.middleware.add(middleware)
    }

    companion object {
        fun <I, O> build(block: SdkHttpOperationBuilder<I, O>.() -> Unit): SdkHttpOperation<I, O> =
            SdkHttpOperationBuilder<I, O>().apply(block).build()
    }
}

class SdkHttpOperationBuilder<I, O> internal constructor() {
    lateinit var serializeWith: HttpSerializer<I>
    lateinit var deserializeWith: HttpDeserializer<O>
    lateinit var operationName: String
    lateinit var serviceName: String
    /** Prepended to the resolved endpoint's host, e.g. "datatransformation.". */
    var hostPrefix: String? = null
    val execution: SdkOperationExecution = SdkOperationExecution()
    private val telemetry = SdkOperationTelemetry()

    fun telemetry(block: SdkOperationTelemetry.() -> Unit) {
        telemetry.apply(block)
    }

    internal fun build(): SdkHttpOperation<I, O> = SdkHttpOperation(serializeWith, deserializeWith, hostPrefix, execution, telemetry).also {
        it.context[HttpOperationContext.OperationName] = operationName
    }
}

/**
 * Serializes [input], resolves the endpoint, then per attempt runs the middleware and interceptors, signs, sends and
 * deserializes, retrying as execution's strategy and policy allow; CallTimeout and AttemptTimeout bound it when set.
 */
suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O {
    // Only three interceptor hooks run in this stub, unlike the runtime's orchestrator, which also
    // calls hooks around serialization, each attempt, signing, transmission and deserialization,
    // and lets interceptors change the output before completion.
    interceptors.forEach { it.readBeforeExecution(context) }
    val result = try {
        Result.success(timed(context.getOrNull(HttpOperationContext.CallTimeout), { ClientException("Call timed out after $it") }) { execute(client, input) })
    } catch (e: Throwable) {
        Result.failure(e)
    }
    interceptors.forEach { it.readAfterExecution(context, result) }
    return result.getOrThrow()
}

private suspend fun <I, O> SdkHttpOperation<I, O>.execute(client: SdkHttpClient, input: I): O {
    val request = when (val s = serializer) {
        is HttpSerializer.NonStreaming -> s.serialize(context, input)
    }
    val endpoint = URI(execution.endpointResolver.resolve(context).url)
    request.url.scheme = endpoint.scheme
    request.url.host = (hostPrefix ?: "") + endpoint.host
    request.url.port = endpoint.port.takeIf { it != -1 }
    request.url.path.encoded = (endpoint.rawPath ?: "").trimEnd('/') + request.url.path.encoded

    val auth = execution.auth
    val schemeIds = auth.resolver.resolveAuthScheme(context)
    val scheme = schemeIds.firstNotNullOfOrNull { auth.configuredSchemes[it] }
        ?: throw ClientException("No configured auth scheme among $schemeIds")
    val identity = auth.identityProviderConfig.identityProviderForScheme(scheme.schemeId).resolve()
    val strategy = execution.retryStrategy

    return strategy.retry(execution.retryPolicy) { attempt ->
        timed(context.getOrNull(HttpOperationContext.AttemptTimeout), { InterruptedIOException("Attempt timed out after $it") }) {
            val attemptRequest = request.copy()
            middleware.forEach { it.modifyRequest(context, attemptRequest, attempt, strategy.maxAttempts) }
            interceptors.forEach { it.modifyBeforeSigning(context, attemptRequest) }
            scheme.sign(attemptRequest, identity, context)
            val built = attemptRequest.build()
            val call = client.call(built)
            val payload = call.response.body.readAll()
            when (val d = deserializer) {
                is HttpDeserializer.NonStreaming -> d.deserialize(context, call, payload)
            }
        }
    }
}

private suspend fun <T> timed(timeout: Duration?, error: (Duration) -> Exception, block: suspend () -> T): T {
    if (timeout == null) return block()
    return try {
        withTimeout(timeout) { block() }
    } catch (e: TimeoutCancellationException) {
        currentCoroutineContext().ensureActive()
        throw error(timeout)
    }
}
