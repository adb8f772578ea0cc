// Local replacement of the runtime's ExecutionContext, written from its callers: the attributes of one operation call.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes

class ExecutionContext : MutableAttributes by mutableAttributes()
