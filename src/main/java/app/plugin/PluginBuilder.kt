/*
 * A plugin keyed by its name, whose install hands its create and body lambdas to PluginInstaller.
 */
package app.plugin

import app.pipeline.Pipeline
import app.support.PluginInstaller
import app.util.AttributeKey

class PluginBuilder(
    name: String,
    private val create: () -> Any,
    private val body: (Any) -> Unit,
) : PipelinePlugin {
    override val key: AttributeKey<Any> = AttributeKey(name)

    override fun install(
        pipeline: Pipeline,
        configure: (Any) -> Unit
    ): Any {
        // This cast throws ClassCastException unless the pipeline is a PipelineContext.
        return PluginInstaller.install(this, pipeline as PipelineContext, body, create, configure)
    }
}
