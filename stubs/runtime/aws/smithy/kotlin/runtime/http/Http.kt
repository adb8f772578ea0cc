// Local replacement of the runtime's HTTP types, written from their callers.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import java.util.TreeMap

enum class HttpMethod { GET, POST }

sealed class HttpBody {
    /** The whole content, or null when there is none. */
    open fun readAll(): ByteArray? = null

    data object Empty : HttpBody()

    class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    companion object {
        fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/** Header values by case-insensitive name. */
open class Headers internal constructor(values: Map<String, List<String>>) {
    protected val values: TreeMap<String, MutableList<String>> = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        .apply { values.forEach { (k, v) -> getOrPut(k) { mutableListOf() }.addAll(v) } }

    operator fun get(name: String): String? = values[name]?.firstOrNull()
    fun getAll(name: String): List<String> = values[name].orEmpty()
    fun names(): Set<String> = values.keys
    operator fun contains(name: String): Boolean = name in values
    override fun toString(): String = values.toString()

    companion object {
        fun of(pairs: Iterable<Pair<String, String>>): Headers = Headers(pairs.groupBy({ it.first }, { it.second }))
    }
}

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class HttpRequest(val method: HttpMethod, val url: String, val headers: Headers, val body: HttpBody)

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val request: HttpRequest, val response: HttpResponse)

/** Sends requests through [engine]; the engine is shared and released by whoever manages it. */
class SdkHttpClient(val engine: HttpClientEngine) {
    suspend fun call(request: HttpRequest): HttpCall = HttpCall(request, engine.roundTrip(request))
}
