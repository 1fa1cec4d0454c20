// Stand-in for kotlin-reflect's selectMostSpecificInEachOverridableGroup (a renamed internal): of the members
// that override one another, keeps the most specific of each group. Callable members go through the served
// implementation; other descriptors (classes) cannot override one another, so each is kept once.
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt

object AppEventHolder {
    @JvmStatic
    fun <H : Any> selectMostSpecific(items: Collection<H>, descriptorOf: (H) -> Any): Collection<H> {
        if (items.all { descriptorOf(it) is CallableDescriptor }) {
            return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(items) { descriptorOf(it) as CallableDescriptor }
        }
        return LinkedHashSet(items)
    }
}
