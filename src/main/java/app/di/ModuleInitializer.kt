package app.di

import D1.w

import P9.F_2
import P9.H_2

import settings.DataStoreSettingsRepository
import app.datastore.SettingsRepository

import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.NotificationHelper

import app.util.j_2

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 handles a DataStore corruption exception. Every other kind registers the four app
 * singletons on the module it receives.
 */
class ModuleInitializer(@JvmField val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(parameter: Any): Any {
        return when (kind) {
            0 -> {
                val exception = parameter as e0.a_2

                // The exception is passed to w.p, and h0.b_2(true) is returned in place of the
                // unreadable data.
                w.p(exception)
                h0.b_2(true)
            }

            else -> {
                val module = parameter as yc.a_2

                val functionCreator = SingletonFactory.PREFERENCES

                // All four definitions share this registry and scope qualifier.
                val bindings = Bc.a_2.e
                val definitionScopeQualifier = H_2.b

                val bindingKind = Z6.a_2::class

                val bindingDefinition =
                    uc.b_2(bindings, bindingKind, functionCreator, definitionScopeQualifier)
                val bindingDefinitionQualifier = wc.b_2(bindingDefinition)

                module.a(bindingDefinitionQualifier)
                // The flag is read once after the first registration and then applied to all four
                // definitions.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.b(bindingDefinitionQualifier)
                }

                // j_2 is bound to the DataStore factory, and the SETTINGS factory resolves j_2
                // from it.
                val secondaryFunctionCreator = SingletonFactory.DATA_STORE

                val secondaryBindingDefinitionQualifier =
                    wc.b_2(
                        uc.b_2(
                            bindings,
                            j_2::class,
                            secondaryFunctionCreator,
                            definitionScopeQualifier
                        )
                    )
                module.a(secondaryBindingDefinitionQualifier)
                if (createdAtStart) {
                    module.b(secondaryBindingDefinitionQualifier)
                }

                val tertiaryFunctionCreator = SingletonFactory.SETTINGS
                val tertiaryBindingDefinition =
                    uc.b_2(bindings, DataStoreSettingsRepository::class, tertiaryFunctionCreator, definitionScopeQualifier)

                val tertiaryBindingDefinitionQualifier = wc.b_2(
                    tertiaryBindingDefinition
                )
                module.a(tertiaryBindingDefinitionQualifier)
                if (createdAtStart) {
                    module.b(tertiaryBindingDefinitionQualifier)
                }

                val tertiaryBindingDefinitionPair = Pair(module, tertiaryBindingDefinitionQualifier)

                // Also bind the settings definition to its supertype
                val secondaryType = SettingsRepository::class

                // Adding SettingsRepository as a secondary type lets lookups by the interface
                // resolve to the same definition. The mapping call below registers the type under
                // that interface.
                tertiaryBindingDefinition.d =
                    F_2.O(
                        secondaryType,
                        tertiaryBindingDefinition.d
                    )


                module.c(
                    m9.c_2.b0(
                        secondaryType,
                        null,
                        bindings
                    ),
                    tertiaryBindingDefinitionQualifier,
                    true
                )

                // The helper is built from the Application, so it needs an Android context bound
                // in scope.
                val quaternaryFunctionCreator = SingletonFactory.NOTIFICATION_HELPER
                val quaternaryBindingDefinition =
                    uc.b_2(
                        bindings,
                        NotificationHelper::class,
                        quaternaryFunctionCreator,
                        definitionScopeQualifier
                    )

                val quaternaryBindingDefinitionQualifier = wc.b_2(
                    quaternaryBindingDefinition
                )
                module.a(quaternaryBindingDefinitionQualifier)
                if (createdAtStart) {
                    module.b(quaternaryBindingDefinitionQualifier)
                }

                Unit
            }
        }
    }

    companion object {

        @JvmField
        val ON_CORRUPTION = ModuleInitializer(0)

        @JvmField
        val APP_MODULE = ModuleInitializer(1)
    }
}
