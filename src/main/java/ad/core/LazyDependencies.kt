/*
 * Holds three lazily built services. None is created until its Lazy is first read, and the
 * dependent service receives this holder itself.
 */
package ad.core

internal class LazyDependencies(
    androidComponent: AndroidComponent,
    applicationComponent: ApplicationComponent
) {
    val componentService = lazy(
        ComponentProvider(
            5,
            androidComponent,
            applicationComponent
        )
    )
    val defaultComponent: Lazy<DefaultComponent> = lazy(DefaultComponentFactory)
    val dependentService = lazy(DependencyProvider(this, 7))
}
