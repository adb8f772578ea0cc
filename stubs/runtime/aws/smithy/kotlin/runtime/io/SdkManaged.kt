// Local replacement of the runtime's managed-resource group, written from its callers: reference-counted sharing.
package aws.smithy.kotlin.runtime.io

import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger

/** A resource shared by the clients that use it; it closes when the last one lets go. */
abstract class SdkManagedCloseable : Closeable {
    private val shares = AtomicInteger()
    fun share() { shares.incrementAndGet() }
    fun unshare() { if (shares.decrementAndGet() == 0) close() }
}

class SdkManagedGroup {
    private val resources = mutableListOf<SdkManagedCloseable>()

    fun add(resource: SdkManagedCloseable) {
        resource.share()
        resources.add(resource)
    }

    /** Gives up this group's share of each resource, once. */
    fun unshareAll() {
        resources.forEach { it.unshare() }
        resources.clear()
    }
}

/** Registers [value] when it is a managed resource; anything else is ignored. */
fun SdkManagedGroup.addIfManaged(value: Any?) {
    if (value is SdkManagedCloseable) add(value)
}
