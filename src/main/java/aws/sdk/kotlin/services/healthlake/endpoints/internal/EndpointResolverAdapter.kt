/*
 * Picks the base URL from the client config alone, without consulting the execution context.
 */
package aws.sdk.kotlin.services.healthlake.endpoints.internal

import aws.sdk.kotlin.services.healthlake.HealthLakeClient
import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.client.endpoints.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** The configured endpointUrl when set, else the regional endpoint https://healthlake.<region>.amazonaws.com. */
internal class EndpointResolverAdapter(private val config: HealthLakeClient.Config) : EndpointResolver {
    override fun resolve(context: ExecutionContext): Endpoint {
        // endpointUrl wins even when region is also set, as in main. It is used exactly as given,
        // with no region or path added.
        config.endpointUrl?.let { return Endpoint(it) }
        val region = config.region ?: throw ClientException("Cannot resolve the HealthLake endpoint: region or endpointUrl must be set")
        return Endpoint("https://healthlake.$region.amazonaws.com")
    }
}
