// Local replacement of the runtime's identity types, written from their callers.
package aws.smithy.kotlin.runtime.identity

/** What a request is signed as, e.g. AWS credentials. */
interface Identity

interface IdentityProvider {
    suspend fun resolve(): Identity
}
