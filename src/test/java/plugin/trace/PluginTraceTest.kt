/*
 * Checks that TraceSchemaFunction, invoked on a PluginsTrace, appends one event per call to
 * eventOrder. A last argument of 1 gives STARTED and 0 gives FINISHED, in call order.
 */
package plugin.trace

import app.tracing.TraceSchemaFunction
import org.junit.Assert.assertEquals
import org.junit.Test

class PluginTraceTest {
    @Test
    fun traceRecordsStartAndFinishInCallOrder() {
        val trace = PluginsTrace()
        TraceSchemaFunction("CallLogging", "onCall", 1).invoke(trace)
        TraceSchemaFunction("CallLogging", "onCall", 0).invoke(trace)
        assertEquals(
            listOf(
                PluginTraceElement("CallLogging", "onCall", TraceEventType.STARTED),
                PluginTraceElement("CallLogging", "onCall", TraceEventType.FINISHED),
            ),
            trace.eventOrder,
        )
    }
}
