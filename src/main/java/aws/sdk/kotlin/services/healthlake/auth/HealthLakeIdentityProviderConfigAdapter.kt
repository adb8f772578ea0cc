/*
 * Maps an auth scheme id to the provider that supplies its identity. The only supported id is
 * AwsSigV4, which gets the client's configured credentials provider.
 */
package aws.sdk.kotlin.services.healthlake.auth

import aws.sdk.kotlin.services.healthlake.HealthLakeClient
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.IdentityProviderConfig
import aws.smithy.kotlin.runtime.identity.IdentityProvider

/** SigV4 signs with the configured credentials provider; no other scheme has an identity here. */
internal class HealthLakeIdentityProviderConfigAdapter(private val config: HealthLakeClient.Config) : IdentityProviderConfig {
    /**
     * Any id other than AwsSigV4 throws ClientException with that id in the message, instead of
     * returning a null provider.
     */
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.AwsSigV4 -> config.credentialsProvider
        else -> throw ClientException("No identity provider for auth scheme ${schemeId.id}")
    }
}
