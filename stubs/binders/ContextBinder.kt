// Stand-in for koin-android's androidContext module declaration (a renamed internal lambda): declares the Android
// context as a single; kind 1 declares an Application (bound as Context too), any other kind a plain Context.
package binders

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

class ContextBinder(private val context: Context, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (kind == 1) {
            module.single<Application> { context as Application } bind Context::class
        } else {
            module.single<Context> { context }
        }
    }
}
