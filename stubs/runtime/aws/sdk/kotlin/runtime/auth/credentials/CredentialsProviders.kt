// Local replacement of the SDK's credentials providers, written from their callers.
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider

/** Always the given [credentials]. */
class StaticCredentialsProvider(private val credentials: Credentials) : CredentialsProvider {
    override suspend fun resolve(): Credentials = credentials
}

/** Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and (optional) AWS_SESSION_TOKEN at each call. */
class EnvironmentCredentialsProvider : CredentialsProvider {
    override suspend fun resolve(): Credentials {
        val accessKeyId = System.getenv("AWS_ACCESS_KEY_ID")
        val secretAccessKey = System.getenv("AWS_SECRET_ACCESS_KEY")
        if (accessKeyId.isNullOrEmpty() || secretAccessKey.isNullOrEmpty()) {
            throw ClientException("No credentials: set AWS_ACCESS_KEY_ID and AWS_SECRET_ACCESS_KEY, or a credentialsProvider")
        }
        return Credentials(accessKeyId, secretAccessKey, System.getenv("AWS_SESSION_TOKEN")?.ifEmpty { null })
    }
}
