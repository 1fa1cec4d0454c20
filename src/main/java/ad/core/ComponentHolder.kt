/*
 * Keeps three components and builds a ComponentInitializer from them on the first access to
 * component, returning that same instance afterwards.
 */
package ad.core

class ComponentHolder(
    androidComponent: StateListener,
    applicationComponent: ApplicationComponent,
    trackerComponent: TrackerComponent
) {
    val component: ComponentProvider by lazy {
        ComponentInitializer(
            androidComponent = androidComponent,
            applicationComponent = applicationComponent,
            trackerComponent = trackerComponent
        )
    }
}
