package ad.core

import android.content.Context
import android.support.v4.media.session.l_2
import ads.config.AdConfig
import java.util.concurrent.atomic.AtomicReference
import media.player.PlayerBuilder
import media.player.PlayerSupplier
import media.player.RendererFactory
import media.source.MediaSourceFactory
import media.util.AddressResolver

/**
 * kind selects what gets built. owner and dependency are cast to the types that kind expects, and
 * a mismatch throws ClassCastException.
 */
class ComponentFactory(private val kind: Int, private val owner: Any, private val dependency: Any) : (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val components = owner as VideoComponents
                val executorHolder = dependency as ExecutorHolder
                // The lazies are resolved here, when invoke runs, not when this factory is
                // constructed.
                return VideoRepository(components.getCache(), components.videoCachePolicyLazy.value as VideoCachePolicy, components.getPlayerHolder(), components.getBridge(), components.tempFileFactoryLazy.value as TempFileFactory, executorHolder.getBackgroundExecutor())
            }
            1 -> {
                val components = owner as VideoComponents
                val registry = dependency as ComponentRegistry
                return Prefetcher(components.downloaderLazy.value as Downloader, components.getBridge(), components.getCache(), components.getListener(), components.getPendingRef(), registry.privacy())
            }
            // Applies owner to dependency and wraps the result in a new AtomicReference.
            2 -> return AtomicReference((owner as (StateListener) -> Any).invoke(dependency as StateListener))
            3 -> {
                val holder = owner as ApplicationHolder
                val om = holder.omSdkManager as OmSdkManager
                return AdComponents(
                    om.state.getContext(), om.state.getHandler(), dependency as AdType,
                    (om.state.componentHolderLazy as Lazy<ComponentHolder>).value,
                    (om.state.dependenciesLazy as Lazy<LazyDependencies>).value,
                    holder.adConfig as AdConfig,
                    (om.state.settingsLazy as Lazy<ComponentSettings>).value,
                    om.state.getExecutor()
                )
            }
            4 -> {
                val playerDependencies = owner as l_2
                val builder = PlayerBuilder(playerDependencies.f as Context)
                val mediaSourceFactory = (playerDependencies.c as (() -> MediaSourceFactory)).invoke()
                // Each supplier may be set only while the builder is unbuilt. checkState guards
                // each assignment.
                AddressResolver.checkState(!builder.buildCalled)
                builder.mediaSourceFactorySupplier = PlayerSupplier(mediaSourceFactory, 1)
                val rendererFactory = (playerDependencies.d as (() -> RendererFactory)).invoke()
                AddressResolver.checkState(!builder.buildCalled)
                builder.rendererFactorySupplier = PlayerSupplier(rendererFactory, 0)
                // Built only after both suppliers are set, so the player uses them.
                val player = builder.build()
                // The listener is attached before the player is returned, so callers never see it
                // without one.
                player.addListener(dependency as PlayerListener)
                return player
            }
            else -> {
                val environment = owner as EnvironmentComponent
                val components = dependency as VideoComponents
                return OmManager(environment.context, environment.sessionProviderLazy.value as SessionProvider, environment.omTrackerLazy.value as OmTracker, components.getPendingRef())
            }
        }
    }
}
