// Stand-in for Ktor server's PluginTraceElement.PluginEvent (a renamed internal; Ktor 3 is served but needs a
// newer kotlinx-coroutines than this stack's 1.7.3): whether a plugin handler started or finished.
package plugin.trace

enum class TraceEventType {
    STARTED,
    FINISHED,
}
