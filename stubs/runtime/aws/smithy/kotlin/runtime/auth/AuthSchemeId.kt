// Local replacement of the runtime's AuthSchemeId, written from its callers.
package aws.smithy.kotlin.runtime.auth

data class AuthSchemeId(val id: String) {
    companion object {
        val AwsSigV4 = AuthSchemeId("aws.auth#sigv4")
    }
}
