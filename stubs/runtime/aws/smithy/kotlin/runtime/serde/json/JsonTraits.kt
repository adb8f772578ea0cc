// Local replacement of the runtime's JSON traits, written from their callers.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ObjectTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** The field's key on the wire. */
data class JsonSerialName(val name: String) : FieldTrait

/** A key that findNextFieldIndex reads past with its value. */
data class IgnoreKey(val key: String) : ObjectTrait

internal val SdkFieldDescriptor.serialName: String
    get() = (trait as JsonSerialName).name
