// Local replacement of the runtime's HTTP auth types, written from their callers.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Picks, for one call, the ids of the auth schemes to try, in order of preference. */
fun interface AuthSchemeResolver {
    fun resolveAuthScheme(context: ExecutionContext): List<AuthSchemeId>
}

/** Gives the identity provider that goes with an auth scheme. */
fun interface IdentityProviderConfig {
    fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}

interface AuthScheme {
    val schemeId: AuthSchemeId
    suspend fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext)
}

/** SigV4 with the context's signing region and service (else [serviceName]). */
class SigV4AuthScheme(private val signer: AwsSigner, private val serviceName: String) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4

    override suspend fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext) {
        val credentials = identity as? Credentials ?: throw ClientException("SigV4 needs AWS credentials, got ${identity::class.simpleName}")
        val region = context.getOrNull(AwsSigningAttributes.SigningRegion) ?: throw ClientException("SigV4 signing needs a region: set region")
        signer.sign(request, credentials, region, context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName)
    }
}
