// Local replacement of the runtime's attribute collections, written from their callers: a typed key-value bag.
package aws.smithy.kotlin.runtime.collections

class AttributeKey<T : Any>(val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

interface Attributes {
    val keys: Set<AttributeKey<*>>
    fun <T : Any> getOrNull(key: AttributeKey<T>): T?
    operator fun <T : Any> get(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalStateException("No value for $key")
    operator fun contains(key: AttributeKey<*>): Boolean = key in keys
}

interface MutableAttributes : Attributes {
    operator fun <T : Any> set(key: AttributeKey<T>, value: T)
}

private class AttributesMap : MutableAttributes {
    private val map = LinkedHashMap<AttributeKey<*>, Any>()
    override val keys: Set<AttributeKey<*>> get() = map.keys
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = map[key] as T?
    override fun <T : Any> set(key: AttributeKey<T>, value: T) { map[key] = value }
}

fun mutableAttributes(): MutableAttributes = AttributesMap()

/**
 * In this stub each call gives a new mutable map typed as Attributes, unlike the runtime, which
 * returns one shared empty instance that cannot be changed.
 */
fun emptyAttributes(): Attributes = AttributesMap()

class AttributesBuilder {
    internal val attributes = mutableAttributes()
    infix fun String.to(value: Any) { attributes[AttributeKey(this)] = value }
}

fun attributesOf(block: AttributesBuilder.() -> Unit): Attributes = AttributesBuilder().apply(block).attributes

fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) set(key, value)
}

fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}
