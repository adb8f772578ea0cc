// Local replacement of the runtime's TimestampFormat, written from its callers.
package aws.smithy.kotlin.runtime.time

enum class TimestampFormat {
    EPOCH_SECONDS,
}
