// Stand-in for Ktor's PipelinePhase (a renamed copy): a named step of a pipeline.
package app.pipeline

class Phase(val name: String) {
    override fun toString(): String = "Phase('$name')"
}
