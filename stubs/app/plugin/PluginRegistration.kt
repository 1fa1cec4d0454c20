// Stand-in for Ktor server's route-scoped plugin (a renamed internal): a plugin known by its key.
package app.plugin

import app.util.AttributeKey

interface PluginRegistration {
    val key: AttributeKey<Any>
}
