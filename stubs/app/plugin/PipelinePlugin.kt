// Stand-in for Ktor's Plugin interface (a renamed internal): a plugin known by its key that installs into a
// pipeline.
package app.plugin

import app.pipeline.Pipeline
import app.util.AttributeKey

interface PipelinePlugin {
    val key: AttributeKey<Any>

    fun install(pipeline: Pipeline, configure: (Any) -> Unit): Any
}
