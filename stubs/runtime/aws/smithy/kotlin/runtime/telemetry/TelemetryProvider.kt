// Local replacement of the runtime's telemetry provider, written from its callers: a plain stand-in that records nothing.
package aws.smithy.kotlin.runtime.telemetry

interface TelemetryProvider {
    companion object {
        val None: TelemetryProvider = object : TelemetryProvider {}
    }
}
