/*
 * Builds a service chosen by id when invoked. Id 0 yields a ConfigContextService built from the
 * context and SDK config, and every other id yields an AndroidContextService. Both paths require
 * the component to be an AndroidComponentImpl.
 */
package ad.core

class LazyServiceFactory(
    private val component: StateListener,
    private val applicationComponent: ApplicationModule,
    private val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val service = ConfigContextService(
                    (component as AndroidComponentImpl).context,
                    applicationComponent.sdkConfig
                )
                service
            }
            else -> {
                (component as AndroidComponentImpl).let {
                    AndroidContextService(
                        it.context,
                        it.android,
                        applicationComponent.activityProvider,
                        it.tapTrackingManager
                    )
                }
            }
        }
    }
}
