/*
 * Creates one Android-backed service per kind from the component. The component must be an
 * AndroidComponent for every kind, or the cast throws. Each invoke builds a new instance, so
 * sharing depends on the caller holding the result. Kinds 0 to 6 map to fixed services, and any
 * other value, negatives included, yields the provider installer helper.
 */
package ad.core

import android.preference.PreferenceManager

class ServiceFactory(
    val component: StateListener,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val android = component as AndroidComponent
                ContentResolverHolder(
                    android.context,
                    android.contentResolver
                )
            }

            1 -> {
                val android = component as AndroidComponent
                DeviceBodyFieldsFactory(
                    android.context,
                    android.displayProvider,
                    android.appDisplay
                )
            }

            2 -> {
                val android = component as AndroidComponent
                StringUtils(android.context)
            }

            3 -> {
                val pm = (component as AndroidComponent)
                    .context.packageManager
                PackageInfoProvider(
                    packageManager = pm
                )
            }

            4 -> {
                val android = component as AndroidComponent
                NetworkTypeDetector(android.context)
            }

            5 -> {
                val android = component as AndroidComponent
                SessionState(
                    android.sharedPreferences()
                )
            }

            6 -> {
                val android = component as AndroidComponent
                // Uses the app's default shared preferences file, not the component's
                // sharedPreferences() that kind 5 uses.
                DefaultPreferences(
                    PreferenceManager.getDefaultSharedPreferences(
                        android.context
                    )
                )
            }

            else -> {
                val android = component as AndroidComponent
                // Unlike the other kinds, this one also takes the component's handler.
                ProviderInstallerHelper(
                    android.context,
                    android.handler()
                )
            }
        }
}
