/*
 * resolveAuthScheme returns the single-element list [AwsSigV4] for any execution context, so
 * per-operation context never changes which scheme is chosen.
 */
package aws.sdk.kotlin.services.healthlake.auth

import aws.sdk.kotlin.services.healthlake.HealthLakeClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Every HealthLake operation is signed with SigV4. */
internal class HealthLakeAuthSchemeProviderAdapter(@Suppress("UNUSED_PARAMETER") config: HealthLakeClient.Config) : AuthSchemeResolver {
    override fun resolveAuthScheme(context: ExecutionContext): List<AuthSchemeId> = listOf(AuthSchemeId.AwsSigV4)
}
