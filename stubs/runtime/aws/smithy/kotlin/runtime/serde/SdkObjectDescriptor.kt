// Local replacement of the runtime's serde descriptors, written from their callers.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { String, Enum, Struct, Timestamp, Integer, Boolean, List, Long, Map }

/** A trait of one field, such as its JSON key. */
interface FieldTrait

/** A trait of a whole object, such as a key to ignore. */
interface ObjectTrait

class SdkFieldDescriptor(val kind: SerialKind, val trait: FieldTrait) {
    /** Position in the object descriptor that registered it; -1 until registered. */
    var index: Int = -1
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>, val traits: List<ObjectTrait>) {
    class DescriptorBuilder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        private val traits = mutableListOf<ObjectTrait>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        fun trait(trait: ObjectTrait) {
            traits.add(trait)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList(), traits.toList())
    }

    companion object {
        fun build(block: DescriptorBuilder.() -> Unit): SdkObjectDescriptor = DescriptorBuilder().apply(block).build()
    }
}
