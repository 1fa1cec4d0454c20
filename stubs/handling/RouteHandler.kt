// Stand-in for Ktor server's route handler (PipelineInterceptor, renamed): run for a call that reached its route.
package handling

import app.plugin.ClientCall

fun interface RouteHandler {
    suspend fun handle(call: ClientCall)
}
