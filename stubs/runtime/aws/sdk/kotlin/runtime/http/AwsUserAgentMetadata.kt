// Local replacement of the SDK's user-agent metadata, written from its callers.
package aws.sdk.kotlin.runtime.http

data class ApiMetadata(val serviceId: String, val version: String)

/** The User-Agent value: API, OS, Java version and the application id. */
class AwsUserAgentMetadata private constructor(val userAgent: String) {
    override fun toString(): String = userAgent

    companion object {
        fun fromEnvironment(api: ApiMetadata, appId: String?): AwsUserAgentMetadata = AwsUserAgentMetadata(
            listOfNotNull(
                "healthlake-client/${api.version}",
                "api/${api.serviceId}#${api.version}",
                "os/${System.getProperty("os.name").lowercase().replace(' ', '-')}",
                "lang/kotlin#${KotlinVersion.CURRENT}",
                "java/${System.getProperty("java.version")}",
                appId?.let { "app/$it" },
            ).joinToString(" "),
        )
    }
}
