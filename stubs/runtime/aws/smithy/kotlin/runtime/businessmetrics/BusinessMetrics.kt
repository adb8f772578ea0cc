// Local replacement of the runtime's business metrics, written from their callers: metrics noted in the context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

interface BusinessMetric {
    val identifier: String
}

object BusinessMetricAttributes {
    val Metrics = AttributeKey<MutableSet<BusinessMetric>>("BusinessMetrics")
}

fun MutableAttributes.emitBusinessMetric(metric: BusinessMetric) {
    val metrics = getOrNull(BusinessMetricAttributes.Metrics) ?: linkedSetOf<BusinessMetric>().also { set(BusinessMetricAttributes.Metrics, it) }
    metrics.add(metric)
}
