// Local replacement of the runtime's request builder, written from its callers.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpRequest

class PathBuilder {
    var encoded: String = ""
}

/**
 * This stub keeps only scheme, host, port and the encoded path, so toString has no query or
 * fragment, unlike the runtime's UrlBuilder, which also carries query parameters, user info and a
 * fragment.
 */
class UrlBuilder {
    var scheme: String = "https"
    var host: String = ""
    var port: Int? = null
    val path: PathBuilder = PathBuilder()

    override fun toString(): String = "$scheme://$host${port?.let { ":$it" } ?: ""}${path.encoded.ifEmpty { "/" }}"
}

class HeadersBuilder : Headers(emptyMap()) {
    operator fun set(name: String, value: String) { values[name] = mutableListOf(value) }
    fun append(name: String, value: String) { values.getOrPut(name) { mutableListOf() }.add(value) }
    /** Sets [name] only when it has no value yet. */
    fun setMissing(name: String, value: String) { if (name !in this) set(name, value) }
    fun build(): Headers = Headers(values)
}

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: HeadersBuilder = HeadersBuilder()
    var body: HttpBody = HttpBody.Empty

    fun build(): HttpRequest = HttpRequest(method, url.toString(), headers.build(), body)

    fun copy(): HttpRequestBuilder = HttpRequestBuilder().also { c ->
        c.method = method
        c.url.scheme = url.scheme
        c.url.host = url.host
        c.url.port = url.port
        c.url.path.encoded = url.path.encoded
        headers.names().forEach { n -> headers.getAll(n).forEach { c.headers.append(n, it) } }
        c.body = body
    }
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
