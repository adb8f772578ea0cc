// Local replacement of the SDK's business-metrics interceptor, written from its callers: metrics go into the user agent.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetricAttributes
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

object AwsBusinessMetric {
    enum class Credentials(override val identifier: String) : BusinessMetric {
        CREDENTIALS_CODE("credentials-code"),
    }
}

/** Appends "metrics/<ids>" to the User-Agent when the call noted any metric. */
class BusinessMetricsInterceptor : HttpInterceptor {
    override fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {
        val metrics = context.getOrNull(BusinessMetricAttributes.Metrics)?.takeIf { it.isNotEmpty() } ?: return
        val userAgent = request.headers["User-Agent"] ?: return
        request.headers["User-Agent"] = "$userAgent metrics/${metrics.joinToString(",") { it.identifier }}"
    }
}
