// Stand-in for Ktor server's plugin-tracing switch (a renamed internal): whether plugin hooks run tagged with their plugin's name.
package app.tracing

object Tracing {
    class Flag(@Volatile var value: Boolean)

    @JvmField
    val isEnabled = Flag(false)
}
