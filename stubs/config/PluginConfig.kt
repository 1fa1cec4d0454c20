// Stand-in for the named configuration of an outside library (a renamed internal) whose name
// overload.resolve.FunctionStubWriter variant 0 sets.
package config

class PluginConfig {
    var name: String? = null
}
