/*
 * Interceptors that pipeline phases run. PluginInterceptorCoroutine runs its block for a
 * RoutedCall only if the plugin payload nearest to the call's route equals its own payload.
 * PluginHookCoroutine builds a HookInvocation from the plugin's key and config and runs it, under
 * the plugin's name when tracing is on.
 */
package app.plugin

import plugin.trace.PluginName
import app.routing.RootNode
import app.routing.RootNodeKey
import app.routing.RoutedCall
import app.routing.Scope
import app.tracing.Tracing
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class PluginInterceptorCoroutine(
    val pluginRegistration: PluginRegistration,
    val payload: Any?,
    val block: suspend (app.pipeline.ChainContinuation, Any) -> Unit,
) : suspend (app.pipeline.ChainContinuation, Any) -> Unit {
    override suspend fun invoke(
        environment: app.pipeline.ChainContinuation,
        subject: Any
    ) {
        // Contexts that are not a RoutedCall give null here, so the block is skipped.
        val pipelineContext = environment.context as? RoutedCall

        if (pipelineContext != null) {
            val route = pipelineContext.attributes
            var currentScope: Scope = route

            // Look the plugin up from the call's route towards the root
            do {
                var currentPayload = PluginUtils.get(currentScope, pluginRegistration)

                if (currentPayload == null) {
                    val parent = currentScope.parent

                    if (parent != null) {
                        currentScope = parent
                        continue
                    }

                    // At a root node with no payload of its own, the lookup falls back to the
                    // route's RootNodeKey; a scope that has no parent and is not a root yields
                    // null.
                    currentPayload = if (currentScope is RootNode) {
                        PluginUtils.get(RootNodeKey.of(route), pluginRegistration)
                    } else {
                        null
                    }
                }

                // The search ends at the nearest scope that has a payload, or at the top scope.
                // The block runs only when that value equals payload, and this also holds when
                // both are null.
                if (currentPayload == payload) block(environment, subject)
                break
            } while (true)
        }
    }
}

class PluginHookCoroutine(
    val plugin: PluginSetup,
    val hookName: String,
    val handler: Function<*>,
    val block: Function2<*, *, *>,
) : suspend (app.pipeline.ChainContinuation, Any) -> Unit {
    override suspend fun invoke(
        environment: app.pipeline.ChainContinuation,
        subject: Any
    ) {
        val key = plugin.key
        val pluginName = key.name
        val hook = HookInvocation(key, hookName, handler, block, plugin.config, environment)

        // Tag the coroutine with the plugin's name only while tracing is on
        if (!Tracing.isEnabled.value) {
            hook()
        } else {
            withContext(coroutineContext + PluginName(pluginName)) { hook() }
        }
    }
}
