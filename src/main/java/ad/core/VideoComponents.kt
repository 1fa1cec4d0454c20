/*
 * Holds the video ad components as Kotlin lazy values, each built by a provider or factory on the
 * first read and reused afterwards. Kotlin's default synchronized lazy mode builds each one once
 * even when threads read it at the same time. Factories are given this container so they can reach
 * sibling components, and they run only on first access, after construction. The override getters
 * cast the lazy values to the ApplicationComponent types, and getVideoRepository chooses the
 * cached or network repository when it is called.
 */
package ad.core

import java.util.concurrent.atomic.AtomicReference

class VideoComponents(
    androidComponent: StateListener,
    executorComponent: ExecutorHolder,
    privacyComponent: PrivacyComponent,
    trackerComponent: TrackerComponent
) : ApplicationComponent {
    
    val uuidSupplier = lazy(SingletonProvider)
    val timeSource = lazy(TimeSourceProvider)
    
    /**
     * The integer passed to a factory selects what it builds, so VideoComponentFactory with 1 and
     * with 3 yield different components.
     */
    val eventBus = lazy(VideoComponentFactory(this, 1))
    
    val nativeAdHolder = lazy(ComponentBuilder(2, androidComponent, this, privacyComponent))
    
    val locationProvider = lazy(ServiceFactory(androidComponent, 5))
    val connectivity = lazy(ServiceFactory(androidComponent, 1))
    val logger = lazy(ServiceFactory(androidComponent, 2))
    
    val resourceLoader = lazy(VideoComponentFactory(this, 3))
    
    val webViewFactory = lazy(VideoComponentFactory(this, 4))
    
    val fileCache = lazy(VideoComponentFactory(this, 5))
    
    val networkRepository = lazy(VideoComponentFactory(this, 2))
    
    val trackerHolder = lazy(ComponentFactory(1, this, trackerComponent))

    val mediaRepository = lazy(VideoComponentFactory(this, 6))
    
    val repoType = lazy(VideoComponentFactory(this, 0))
    
    val scheduler = lazy(ComponentBuilder(0, executorComponent, this, trackerComponent))
    
    val bridgeHolder = lazy(LazyServiceFactory(androidComponent, this, 0))
    
    val cachedRepository = lazy(ComponentFactory(0, this, executorComponent))
    
    val videoPlayerHolder = lazy(ServiceFactory(androidComponent, 4))
    
    val idGenerator = lazy(IdGeneratorProvider)
    
    val cacheHolder = lazy(CacheComponentFactory(executorComponent, this, androidComponent, trackerComponent, 0))
    
    val threadPool = lazy(ThreadPoolProvider)
    
    val jsonFactory = lazy(SessionProvider)
    
    val storageHolder = lazy(LazyServiceFactory(androidComponent, this, 1))
    
    val threadFactory = lazy(TrackerFactory)
    
    val privacyHolder = lazy(DeferredAction(privacyComponent, 2))
    
    val pendingRef = lazy(ComponentFactory(2, ConfigReader, androidComponent))
    
    val contextHolder = lazy(ServiceFactory(androidComponent, 0))
    
    val sharedPrefs = lazy(ServiceFactory(androidComponent, 3))
    
    val clock = lazy(ClockProvider)

    val videoCachePolicyLazy = lazy { VideoCachePolicy() }
    val tempFileFactoryLazy = lazy { TempFileFactory() }
    /**
     * Building the downloader reads getPendingRef, so pendingRef is initialized first if it has
     * not been already.
     */
    val downloaderLazy = lazy { Downloader(null, getPendingRef()) }

    /**
     * Each getter casts an untyped lazy value, so a factory that yields the wrong type fails with
     * ClassCastException on first use rather than at construction.
     */
    override fun getPendingRef(): AtomicReference<*> {
        return pendingRef.value as AtomicReference<*>
    }

    override fun getCache(): RequestDispatcher {
        return cacheHolder.value as RequestDispatcher
    }

    override fun getBridge(): BridgeComponent {
        return bridgeHolder.value as BridgeComponent
    }

    override fun getVideoRepository(): VideoRepository {
        // Only the repository named by repoType is built, and the other lazy stays untouched. With
        // no else branch, this when compiles only while CACHED and NETWORK cover every
        // VideoRepositoryType value.
        val repository = when (repoType.value as VideoRepositoryType) {
            VideoRepositoryType.CACHED -> cachedRepository.value as VideoRepository
            VideoRepositoryType.NETWORK -> networkRepository.value as VideoRepository
        }
        AdUtils.logDebug("VideoComponents", "Video repository: $repository")
        return repository
    }

    override fun getPlayerHolder(): NetworkTypeDetector {
        return videoPlayerHolder.value as NetworkTypeDetector
    }

    override fun getListener(): RequestFactory {
        return nativeAdHolder.value as RequestFactory
    }
}
