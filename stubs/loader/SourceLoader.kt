// Stand-ins for Glide's model-loader plumbing in the form the app's renamed copy (webview.WebViewAdapter kinds
// 20/21) calls it: a loader factory builds a SourceLoader from the multi-loader factory (MediaSessionWrapper);
// the asset loader opens a fetcher for an asset path through its AssetOpener.
package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

/** What a loader factory builds (Glide ModelLoader). */
interface SourceLoader

/** The factory of all registered loaders handed to build (Glide MultiModelLoaderFactory). */
class MediaSessionWrapper

/** A loader factory (Glide ModelLoaderFactory). */
interface PlayerCallbacks {
    fun build(assetsProvider: MediaSessionWrapper): SourceLoader
}

/** Opens the fetcher of one asset path (Glide AssetUriLoader.AssetFetcherFactory). */
interface AssetOpener {
    fun openFetcher(assets: AssetManager, headers: String): DataFetcher<*>
}

/** Loads "file:///android_asset/..." paths from the assets (Glide AssetUriLoader). */
class AssetSourceLoader(private val assets: AssetManager, private val opener: AssetOpener) : SourceLoader {
    fun open(uri: android.net.Uri): DataFetcher<*> = opener.openFetcher(assets, uri.toString().substring(22))
}

/** A loader that hands its work to another loader of the given kind. */
class DelegatingSourceLoader(@JvmField val loader: Any, @JvmField val kind: Int) : SourceLoader
