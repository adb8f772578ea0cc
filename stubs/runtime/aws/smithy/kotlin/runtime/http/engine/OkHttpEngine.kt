// Local replacement of the runtime's HTTP engine, written from its callers: it sends through OkHttp.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.io.SdkManagedCloseable
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface HttpClientEngine : Closeable {
    suspend fun roundTrip(request: HttpRequest): HttpResponse
}

/** The default engine; names under .localhost resolve to the loopback address (RFC 6761). */
class OkHttpEngine : SdkManagedCloseable(), HttpClientEngine {
    /**
     * In this stub the client uses OkHttp's default timeouts and a fixed DNS rule, unlike the
     * runtime's engine, which takes its timeouts and host resolver from the engine config.
     */
    private val client = OkHttpClient.Builder().dns(LocalhostDns).build()

    override suspend fun roundTrip(request: HttpRequest): HttpResponse {
        val okRequest = Request.Builder().url(request.url)
            .method(request.method.name, (request.body.readAll() ?: ByteArray(0)).toRequestBody(null).takeIf { request.method != HttpMethod.GET })
            .apply { request.headers.names().forEach { n -> request.headers.getAll(n).forEach { addHeader(n, it) } } }
            .build()
        val call = client.newCall(okRequest)
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        // The whole body is read into memory before the coroutine resumes, unlike
                        // the runtime's engine, which returns a body that streams from the
                        // connection.
                        response.use { HttpResponse(HttpStatusCode(it.code), Headers.of(it.headers), HttpBody.fromBytes(it.body.bytes())) }
                    }
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }
            })
        }
    }

    override fun close() {
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
    }

    private object LocalhostDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> =
            if (hostname == "localhost" || hostname.endsWith(".localhost")) {
                listOf(InetAddress.getByAddress(hostname, InetAddress.getLoopbackAddress().address))
            } else {
                Dns.SYSTEM.lookup(hostname)
            }
    }
}
