// Local replacement of the SDK's span interceptor, written from its callers: telemetry stand-in, records nothing.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

object AwsSpanInterceptor : HttpInterceptor
