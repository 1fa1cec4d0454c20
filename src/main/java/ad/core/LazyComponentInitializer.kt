/*
 * Builds the tracking storage for kind 0, or the tracking dispatcher for any other kind, when the
 * registry's lazies are first read.
 */
package ad.core


class LazyComponentInitializer(
    val componentLazy: Lazy<Any>,
    val owner: ComponentRegistry,
    val kind: Int
) : () -> Any {
    /**
     * The dispatcher branch reads owner.androidLazy and owner.privacy(), which forces the storage
     * and privacy components to exist before it. The storage branch takes its serializer from
     * defaultLazy.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val android = componentLazy.value as AndroidComponent
                val preferences = android.trackingSharedPreferences
                val serializer = owner.defaultLazy.value as TrackingSerializer
                TrackingStorage(preferences, serializer)
            }

            else -> {
                val application = componentLazy.value as ApplicationComponent
                val downloadManager = application.getCache()
                TrackingDispatcher(
                    downloadManager,
                    owner.androidLazy.value as TrackingStorage,
                    owner.privacy()
                )
            }
        }
}
