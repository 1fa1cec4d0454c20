// Stand-in for Ktor server's hook call (a renamed internal): runs one hook of a plugin, giving its body the handler and the pipeline
// context it intercepts.
package app.plugin

import app.util.AttributeKey

class HookInvocation(
    val key: AttributeKey<Any>,
    val hookName: String,
    val handler: Function<*>,
    val block: Function2<*, *, *>,
    val config: Any,
    val environment: Any,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        (block as Function2<Any?, Any?, Any?>).invoke(handler, environment)
    }
}
