/*
 * Holds the tracking components as lazies built from three injected lazies, so each is created on
 * first access and then shared. The initializers receive this registry, which lets one component
 * pull another. For example, the dispatcher reads androidLazy and privacy().
 */
package ad.core


class ComponentRegistry(
    androidComponent: Lazy<Any>,
    applicationComponent: Lazy<Any>,
    privacyApi: Lazy<Any>
) : TrackerComponent {

    val privacyLazy = lazy(PrivacyLazyInit(3, privacyApi, this, applicationComponent))

    val applicationLazy = lazy(SimpleLazyInit(applicationComponent, 1))

    val androidLazy = lazy(LazyComponentInitializer(androidComponent, this, 0))

    val defaultLazy = lazy(PlayerFactory)

    val contextLazy = lazy(SimpleLazyInit(androidComponent, 0))

    val appLazy = lazy(LazyComponentInitializer(applicationComponent, this, 1))

    override fun privacy(): EventTracker = privacyLazy.value as EventTracker
}
