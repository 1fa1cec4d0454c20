// Stand-in for Ktor server's engine environment (a renamed internal): the application's pipeline configuration
// and the coroutine context its scope lives under.
package app.engine

import app.plugin.AppEnvironment
import kotlin.coroutines.CoroutineContext

interface EngineEnvironment : AppEnvironment {
    val pipelineConfig: Any?
    val parentCoroutineContext: CoroutineContext
}
