// Local replacement of the runtime's JSON deserializer, written from its callers: it reads through Jackson's streaming JsonParser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListReader
import aws.smithy.kotlin.runtime.serde.MapReader
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.StructReader
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import java.math.RoundingMode

/**
 * Unlike the runtime's deserializer, which returns a field iterator from deserializeStruct, this
 * one reads each struct through a block.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, StructReader, ListReader, MapReader {
    private val parser = jsonFactory.createParser(payload)

    /** Objects being read, innermost last: findNextFieldIndex matches keys against the last. */
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    /** True when the parser already stands on the next value, which is still to be read. */
    private var peeked = false

    private fun nextValue(): JsonToken {
        if (peeked) {
            peeked = false
            return parser.currentToken()
        }
        return parser.nextToken() ?: throw DeserializationException("Unexpected end of JSON")
    }

    private fun peek(): JsonToken = nextValue().also { peeked = true }

    private fun expect(token: JsonToken) {
        val found = nextValue()
        if (found != token) throw DeserializationException("Expected $token but found $found")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor, block: StructReader.() -> Unit) {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        block()
        structs.removeLast()
    }

    override fun beginList(descriptor: SdkFieldDescriptor): ListReader {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun beginMap(descriptor: SdkFieldDescriptor): MapReader {
        expect(JsonToken.START_OBJECT)
        return this
    }

    /** A member whose value is null, and an ignored key, are read past; an unknown key gives an index past the registered fields. */
    override fun findNextFieldIndex(): Int? {
        val descriptor = structs.last()
        while (true) {
            when (val token = parser.nextToken()) {
                JsonToken.END_OBJECT -> return null
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    val ignored = descriptor.traits.any { it is IgnoreKey && it.key == name }
                    if (peek() == JsonToken.VALUE_NULL || ignored) {
                        skipValue()
                        continue
                    }
                    // An unknown key gives fields.size here, while the runtime's field iterator
                    // gives its UNKNOWN_FIELD constant, so a caller must treat any index past the
                    // descriptor's fields as unknown.
                    return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
                }
                else -> throw DeserializationException("Expected a key but found $token")
            }
        }
    }

    override fun skipValue() {
        nextValue()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (peeked) skipValue()
        if (peek() != JsonToken.END_ARRAY) return true
        peeked = false
        return false
    }

    override fun hasNextEntry(): Boolean {
        if (peeked) skipValue()
        return when (val token = parser.nextToken()) {
            JsonToken.FIELD_NAME -> true
            JsonToken.END_OBJECT -> false
            else -> throw DeserializationException("Expected a key but found $token")
        }
    }

    override fun key(): String = parser.currentName()

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeBoolean(): Boolean = when (val token = nextValue()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw DeserializationException("Expected a boolean but found $token")
    }

    /** Epoch seconds, whole or with a fraction: 90.25 is 90 s 250 ms. */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        // The format argument is ignored and only a JSON number is accepted, whereas the runtime's
        // deserializer reads the timestamp in the format it is given.
        val token = nextValue()
        if (token != JsonToken.VALUE_NUMBER_INT && token != JsonToken.VALUE_NUMBER_FLOAT) {
            throw DeserializationException("Expected epoch seconds but found $token")
        }
        val seconds = parser.decimalValue
        val whole = seconds.setScale(0, RoundingMode.FLOOR)
        return Instant.fromEpochSeconds(whole.longValueExact(), seconds.subtract(whole).movePointRight(9).toInt())
    }
}
