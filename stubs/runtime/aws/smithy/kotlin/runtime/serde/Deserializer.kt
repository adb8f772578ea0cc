// Local replacement of the runtime's deserializer interfaces, written from their callers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

class DeserializationException(message: String?) : RuntimeException(message)

interface Deserializer {
    /** Reads the next value as an object; [block] loops on findNextFieldIndex until null. */
    fun deserializeStruct(descriptor: SdkObjectDescriptor, block: StructReader.() -> Unit)
    fun beginList(descriptor: SdkFieldDescriptor): ListReader
    fun beginMap(descriptor: SdkFieldDescriptor): MapReader
}

interface ValueReader {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeLong(): Long
    fun deserializeBoolean(): Boolean
    fun deserializeInstant(format: TimestampFormat): Instant
}

interface StructReader : ValueReader {
    /** Index of the next member's descriptor, one matching none for an unknown key, null at the object's end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
}

interface ListReader : ValueReader {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

interface MapReader : ValueReader {
    fun hasNextEntry(): Boolean
    fun key(): String
    fun nextHasValue(): Boolean
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: StructReader.() -> Unit) {
    deserializeStruct(descriptor, block)
}

fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ListReader.() -> T): T = beginList(descriptor).block()

fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: MapReader.() -> T): T = beginMap(descriptor).block()
