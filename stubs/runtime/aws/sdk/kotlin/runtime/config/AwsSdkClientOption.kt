// Local replacement of the SDK's client options, written from their callers.
package aws.sdk.kotlin.runtime.config

import aws.smithy.kotlin.runtime.collections.AttributeKey

object AwsSdkClientOption {
    val ApplicationId = AttributeKey<String>("ApplicationId")
}
