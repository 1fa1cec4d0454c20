/*
 * The module is built once, when this object is first used, by running APP_MODULE's declarations
 * inside it.
 */
package features

import app.di.ModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/** The mirroring feature's Koin module: the settings and DataStore singletons ModuleInitializer declares. */
object FeatureModules {
    @JvmField
    val module: Module = module { ModuleInitializer.APP_MODULE.invoke(this) }
}
