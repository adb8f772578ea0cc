// Local replacement of the runtime's Instant, written from its callers: a point in time held by value in java.time.Instant.
package aws.smithy.kotlin.runtime.time

class Instant private constructor(private val value: java.time.Instant) {
    val epochSeconds: Long get() = value.epochSecond
    val nanosecondsOfSecond: Int get() = value.nano

    override fun equals(other: Any?): Boolean = other is Instant && other.value == value
    override fun hashCode(): Int = value.hashCode()

    /** ISO-8601, e.g. 1970-01-01T00:01:00Z. */
    override fun toString(): String = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
        fun fromEpochSeconds(seconds: Int, ns: Int = 0): Instant = fromEpochSeconds(seconds.toLong(), ns)
    }
}
