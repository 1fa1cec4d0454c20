// Stand-in for Ktor's ApplicationConfigurationException (a renamed internal of an R8-merged class; kind 1 is
// the configuration error thrown by config.props.PropertyTree).
package app.plugin

class DelegateOwner(message: String, val kind: Int) : RuntimeException(message)
