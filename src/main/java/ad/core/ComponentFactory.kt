/*
 * A zero-argument provider that builds one component chosen by kind, casting owner and dependency
 * to the types that branch expects; a mismatch throws ClassCastException. Kinds 0 and 1 assemble a
 * video repository and a prefetcher from VideoComponents. Kind 2 wraps the result of calling owner
 * with a StateListener in an AtomicReference, kind 3 builds AdComponents from the application
 * holder's OM SDK state, kind 4 builds a media player, and any other kind builds an OmManager.
 * Lazy values read here are created on first access.
 */
package ad.core

import android.content.Context
import android.support.v4.media.session.l_2
import java.util.concurrent.atomic.AtomicReference
import com.google.android.exoplayer2.ExoPlayer.Builder as PlayerBuilder
import com.google.android.exoplayer2.Player.Listener as PlayerListener
import com.google.android.exoplayer2.RenderersFactory as RendererFactory
import com.google.android.exoplayer2.source.MediaSource.Factory as MediaSourceFactory

class ComponentFactory(private val kind: Int, private val owner: Any, private val dependency: Any) : (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val components = owner as VideoComponents
                val executorHolder = dependency as ExecutorHolder
                return VideoRepository(components.getCache(), components.videoCachePolicyLazy.value as VideoCachePolicy, components.getPlayerHolder(), components.getBridge(), components.tempFileFactoryLazy.value as TempFileFactory, executorHolder.getBackgroundExecutor())
            }
            1 -> {
                val components = owner as VideoComponents
                val registry = dependency as ComponentRegistry
                return Prefetcher(components.downloaderLazy.value as Downloader, components.getBridge(), components.getCache(), components.getListener(), components.getPendingRef(), registry.privacy())
            }
            // The owner function is called at once, so the new reference starts out holding its
            // result for the given listener.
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
                // Each player gets factories created fresh by invoking the stored suppliers.
                val mediaSourceFactory = (playerDependencies.c as (() -> MediaSourceFactory)).invoke()
                // Each factory may be set only while the builder is unbuilt; the setters check it.
                builder.setMediaSourceFactory(mediaSourceFactory)
                val rendererFactory = (playerDependencies.d as (() -> RendererFactory)).invoke()
                builder.setRenderersFactory(rendererFactory)
                val player = builder.build()
                // The listener is attached right after build, before the player is returned to
                // anyone.
                player.addListener(dependency as PlayerListener)
                return player
            }
            else -> {
                val environment = owner as EnvironmentComponent
                val components = dependency as VideoComponents
                // Uses the same VideoComponents pending reference accessor that kind 1 passes to
                // Prefetcher.
                return OmManager(environment.context, environment.sessionProviderLazy.value as SessionProvider, environment.omTrackerLazy.value as OmTracker, components.getPendingRef())
            }
        }
    }
}
