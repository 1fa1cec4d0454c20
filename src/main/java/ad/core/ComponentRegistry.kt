package ad.core

import ad.inject.LazyValue
import ad.inject.lazyValue

class ComponentRegistry(
    androidComponent: LazyValue,
    applicationComponent: LazyValue,
    privacyApi: LazyValue
) : TrackerComponent {

    /**
     * Each value is built on its first read, so declaration order does not matter while nothing
     * reads a value during construction.
     */
    val privacyLazy = lazyValue(PrivacyLazyInit(3, privacyApi, this, applicationComponent))

    val applicationLazy = lazyValue(SimpleLazyInit(applicationComponent, 1))

    val androidLazy = lazyValue(LazyComponentInitializer(androidComponent, this, 0))

    val defaultLazy = lazyValue(PlayerFactory)

    val contextLazy = lazyValue(SimpleLazyInit(androidComponent, 0))

    /**
     * Building this reads androidLazy and privacy(), so those are built first when they do not
     * exist yet.
     */
    val appLazy = lazyValue(LazyComponentInitializer(applicationComponent, this, 1))

    override fun privacy(): EventTracker = privacyLazy.value as EventTracker
}
