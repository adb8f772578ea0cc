// Local replacement of the runtime's AWS credentials types, written from their callers.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

data class Credentials(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String? = null) : Identity {
    override fun toString(): String = "Credentials(accessKeyId=$accessKeyId)"
}

interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(): Credentials
}
