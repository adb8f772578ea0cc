// Local replacement of the runtime's AWS signer, written from its callers: Signature Version 4 from its public specification.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AwsSigningAttributes {
    val SigningRegion = AttributeKey<String>("SigningRegion")
    val SigningService = AttributeKey<String>("SigningService")
    val CredentialsProvider = AttributeKey<CredentialsProvider>("CredentialsProvider")
}

/**
 * The runtime's AwsSigner has a suspend sign that takes an HttpRequest and an AwsSigningConfig and
 * returns a signing result. This stub's sign edits the builder in place and returns nothing.
 */
interface AwsSigner {
    /** Adds the signing headers and Authorization to [request], whose URL and body are final. */
    fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, signingTime: Instant = Instant.now())
}

object DefaultAwsSigner : AwsSigner {
    private const val ALGORITHM = "AWS4-HMAC-SHA256"
    private val UNSIGNED = setOf("authorization", "user-agent", "x-amzn-trace-id", "expect", "content-length")
    private val AMZ_DATE = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

    override fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, signingTime: Instant) {
        val amzDate = AMZ_DATE.format(signingTime)
        val date = amzDate.substring(0, 8)
        request.headers["X-Amz-Date"] = amzDate
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }

        val url = request.url
        val defaultPort = if (url.scheme == "http") 80 else 443
        val host = if (url.port == null || url.port == defaultPort) url.host else "${url.host}:${url.port}"
        val headers = sortedMapOf("host" to host)
        request.headers.names().filter { it.lowercase() !in UNSIGNED && it.lowercase() != "host" }.forEach { name ->
            headers[name.lowercase()] = request.headers.getAll(name).joinToString(",") { it.trim().replace(Regex("\\s+"), " ") }
        }
        val signedHeaders = headers.keys.joinToString(";")
        val path = url.path.encoded.ifEmpty { "/" }.split("/").joinToString("/") { uriEncode(it) }
        // The canonical query string is always empty here, so query parameters are not signed,
        // whereas SigV4 puts the sorted, encoded query parameters in this slot.
        val canonicalRequest = listOf(
            request.method.name, path, "",
            headers.entries.joinToString("") { "${it.key}:${it.value}\n" },
            signedHeaders, hex(sha256(request.body.readAll() ?: ByteArray(0))),
        ).joinToString("\n")

        val scope = "$date/$region/$service/aws4_request"
        val stringToSign = "$ALGORITHM\n$amzDate\n$scope\n${hex(sha256(canonicalRequest.toByteArray()))}"
        var key = "AWS4${credentials.secretAccessKey}".toByteArray()
        for (part in listOf(date, region, service, "aws4_request")) key = hmac(key, part)
        val signature = hex(hmac(key, stringToSign))
        request.headers["Authorization"] = "$ALGORITHM Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }

    private fun uriEncode(s: String) = URLEncoder.encode(s, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b)
    private fun hmac(key: ByteArray, data: String) = Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(data.toByteArray()) }
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
}
