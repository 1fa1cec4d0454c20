// Stand-in for Ktor's MapApplicationConfig key combining (a renamed internal): joins a path and a child key.
package paths

object AddressResolver {
    @JvmStatic
    fun childPath(root: String, relative: String): String = if (root.isEmpty()) relative else "$root.$relative"
}
