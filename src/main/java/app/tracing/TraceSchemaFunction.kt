/*
 * Builds a one-argument function from two names and a variant number that decides its action.
 * Trace variants append a PluginTraceElement, going from fromName to toName, to the trace's
 * eventOrder list, so the events keep the order in which they were invoked. Schema variants
 * describe a function on a FunctionBuilder: they declare its parameters first and then its return,
 * using the two names as type names and CommonTypes values as qualifiers.
 */
package app.tracing

import Ha.CommonTypes
import Ha.FunctionBuilder
import kotlin.jvm.internal.Lambda
import plugin.trace.PluginTraceElement
import plugin.trace.PluginsTrace
import plugin.trace.TraceEventType

// Variants 0 and 1 record a trace event, the other variants describe a function signature
class TraceSchemaFunction(val fromName: String, val toName: String, val variant: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The argument is cast unchecked. Any variant other than 0 or 1, including negative values and
     * values above 7, expects a FunctionBuilder, and a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> recordTrace(p1 as PluginsTrace)
            1 -> recordTrace(p1 as PluginsTrace)
            2 -> defineSchema(p1 as FunctionBuilder)
            3 -> defineSchema(p1 as FunctionBuilder)
            4 -> defineSchema(p1 as FunctionBuilder)
            5 -> defineSchema(p1 as FunctionBuilder)
            6 -> defineSchema(p1 as FunctionBuilder)
            else -> defineSchema(p1 as FunctionBuilder)
        }
    }

    fun defineSchema(p1: FunctionBuilder) {
        when (variant) {
            2 -> {
                // Variants 2 to 5 all start with a fromName parameter marked NOT_PLATFORM and
                // return fromName. They differ in the qualifiers on the toName parameter: variant
                // 2 ends with two NULLABLE, variant 3 has only NOT_PLATFORM, and variant 4 ends
                // with NOT_NULLABLE and NULLABLE.
                p1.parameter(fromName, CommonTypes.NOT_PLATFORM)
                p1.parameter(
                    toName,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NULLABLE,
                    CommonTypes.NULLABLE
                )
                p1.returns(fromName, CommonTypes.NULLABLE)
            }
            3 -> {
                p1.parameter(fromName, CommonTypes.NOT_PLATFORM)
                p1.parameter(
                    toName,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_PLATFORM
                )
                p1.returns(fromName, CommonTypes.NOT_PLATFORM)
            }
            4 -> {
                p1.parameter(fromName, CommonTypes.NOT_PLATFORM)
                p1.parameter(
                    toName,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_NULLABLE,
                    CommonTypes.NULLABLE
                )
                p1.returns(fromName, CommonTypes.NULLABLE)
            }
            5 -> {
                p1.parameter(fromName, CommonTypes.NOT_PLATFORM)
                // Variant 5 declares three parameters, two typed by fromName followed by one typed
                // by toName.
                p1.parameter(fromName, CommonTypes.NOT_NULLABLE)
                p1.parameter(
                    toName,
                    CommonTypes.NOT_PLATFORM,
                    CommonTypes.NOT_NULLABLE,
                    CommonTypes.NOT_NULLABLE,
                    CommonTypes.NULLABLE
                )
                p1.returns(fromName, CommonTypes.NULLABLE)
            }
            6 -> {
                // Variant 6 and the fallback both return toName with the same qualifiers. They
                // differ only in the parameter, which is NOT_NULLABLE here and NULLABLE in the
                // fallback.
                p1.parameter(fromName, CommonTypes.NOT_NULLABLE)
                p1.returns(toName, CommonTypes.NOT_PLATFORM, CommonTypes.NOT_NULLABLE)
            }
            else -> {
                p1.parameter(fromName, CommonTypes.NULLABLE)
                p1.returns(toName, CommonTypes.NOT_PLATFORM, CommonTypes.NOT_NULLABLE)
            }
        }
    }

    fun recordTrace(p1: PluginsTrace) {
        when (variant) {
            // Only variant 0 records FINISHED. Any other variant that reaches this method records
            // STARTED.
            0 -> p1.eventOrder.add(PluginTraceElement(fromName, toName, TraceEventType.FINISHED))
            else -> p1.eventOrder.add(PluginTraceElement(fromName, toName, TraceEventType.STARTED))
        }
    }
}
