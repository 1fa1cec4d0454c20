/*
 * Maps a function to one sort key chosen by variant, for use with compareBy in chooseOverload.
 * Variant 0 gives a Boolean (false sorts first), 1 gives the count of required parameters, and any
 * other value gives the total parameter count.
 */
package overload.resolve

import kotlin.reflect.KFunction

class CallableSelector(val variant: Int) : Function1<KFunction<*>, Comparable<*>> {
    override fun invoke(functionDescriptor: KFunction<*>): Comparable<*> {
        return when (variant) {
            0 -> functionDescriptor.parameters.isNotEmpty() && CallableFilters.isValueParameter(functionDescriptor.parameters[0])
            1 -> functionDescriptor.parameters.count { !it.isOptional }
            else -> functionDescriptor.parameters.size
        }
    }

    companion object {
        val receiverSelector = CallableSelector(0)
        val requiredCounter = CallableSelector(1)
        val sizeSelector = CallableSelector(2)
    }
}
