/*
 * Filters reflected Kotlin functions down to those whose parameters are PipelineContext or
 * ReceiverMarker types, the instance receiver, or optional, and then picks one overload from them.
 * Both steps test types through isParameterOfType, and chooseOverload sorts using keys from
 * CallableSelector.
 */
package overload.resolve

import app.plugin.PipelineContext
import app.plugin.ReceiverMarker
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

abstract class CallableFilters {
    companion object {
        val threadCache = ThreadLocal<Any?>()

        val receiverClass: Class<*> = ReceiverMarker::class.java
        val valueClass: Class<*> = PipelineContext::class.java

        /**
         * Returns the lowest entry by three keys. The first key is whether the first parameter is
         * not a PipelineContext, and that parameter may be the instance or extension receiver. The
         * second is fewer required parameters, and the third is fewer parameters in total. For
         * example, keys (false, 0, 0) beat (true, 1, 1). An empty list makes first() throw
         * NoSuchElementException.
         */
        fun chooseOverload(list: ArrayList<KFunction<*>>): KFunction<*> {

            val result = list.sortedWith(
                compareBy(
                    CallableSelector.receiverSelector,
                    CallableSelector.requiredCounter,
                    CallableSelector.sizeSelector
                )
            )

            val value: KFunction<*> = result.first()

            return value
        }

        fun isCallableCandidate(function: KFunction<*>): Boolean {

            if (function.isOperator || function.isInfix || function.isInline || function.isAbstract || function.isSuspend) {
                return false
            }

            val singleOrNull: KParameter? =
                function.parameters.singleOrNull { it.kind === KParameter.Kind.EXTENSION_RECEIVER }

            val receiver: Class<*> = receiverClass

            // An extension receiver must be assignable to PipelineContext or ReceiverMarker.
            if (singleOrNull != null) {
                if (!(CallableFilters.isValueParameter(singleOrNull))) {
                    if (!(CallableFilters.isParameterOfType(
                            singleOrNull,
                            receiver
                        ))
                    ) {
                        return false
                    }
                }
            }

            // When javaMethod is null, the synthetic and static checks are skipped.
            val method = function.javaMethod

            if (method != null) {
                if (method.isSynthetic) {
                    return false
                }

                if (Modifier.isStatic(method.modifiers) && function.parameters.isEmpty()) {
                    return false
                }
            }

            // parameters check
            if (!function.parameters.all {
                    (CallableFilters.isValueParameter(it))
                            || (CallableFilters.isParameterOfType(it, receiver)
                            || it.kind === KParameter.Kind.INSTANCE
                            || it.isOptional)
                }) {
                // Reached when any parameter is none of PipelineContext, ReceiverMarker, instance
                // receiver or optional; a function with no parameters passes.
                return false
            }

            return true
        }

        fun isValueParameter(parameter: KParameter): Boolean {
            return CallableFilters.isParameterOfType(parameter, CallableFilters.valueClass)
        }

        fun isParameterOfType(parameter: KParameter, type: Class<*>): Boolean {
            val type1: Type = parameter.type.javaType

            // Generic types arrive as ParameterizedType, not Class, so a List<String> parameter
            // gives false even when List itself would match.
            val javaClass = if (type1 is Class<*>) type1 else null
            return if (javaClass != null) type.isAssignableFrom(javaClass) else false
        }
    }
}
