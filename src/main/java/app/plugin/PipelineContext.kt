/*
 * Gives a pipeline a coroutine scope and attribute storage, both taken from an environment that
 * must be an EngineEnvironment or the casts throw ClassCastException. releaseResources cancels the
 * scope's job, then closes each registered plugin that is Closeable and removes it from the
 * registry.
 */
package app.plugin

import app.engine.EngineEnvironment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class PipelineContext(
    val environment: AppEnvironment
) : AttributeHolderBase((environment as EngineEnvironment).pipelineConfig, environment),
    CoroutineScope {

    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings; its parent is
     * the Job of the engine's coroutine context, if there is one.
     */
    val job: CompletableJob =
        SupervisorJob((environment as EngineEnvironment).parentCoroutineContext[Job])

    override val coroutineContext: CoroutineContext =
        (environment as EngineEnvironment).parentCoroutineContext + job

    fun releaseResources() {
        job.cancel()
        // Close and unregister every installed plugin
        for (key in PluginUtils.pluginRegistry(this).map.keys.toList()) {
            val registry = attributes.getOrNull(PluginUtils.pluginRegistryKey) ?: continue
            val value = registry.getOrNull(key) ?: continue
            if (value is Closeable) {
                value.close()
            }
            // Removing entries here does not disturb the loop, because it walks a copy of the keys
            // made by toList.
            registry.map.remove(key)
        }
    }
}
