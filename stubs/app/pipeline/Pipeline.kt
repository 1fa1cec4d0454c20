// Stand-in for Ktor's Pipeline (a renamed internal): the thing a plugin installs into. Only the application
// pipeline (app.plugin.PipelineContext) takes plugins here.
package app.pipeline

interface Pipeline
