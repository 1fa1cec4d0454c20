// Stand-in for Ktor server's ApplicationCallPipeline (a renamed internal): the base of an application, holding its
// attributes (the plugin registry among them).
package app.plugin

import app.util.Attributes

open class AttributeHolderBase(val pipelineConfig: Any?, environment: AppEnvironment?) {
    val attributes: Attributes = Attributes()
}
