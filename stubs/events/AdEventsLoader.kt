// Stand-in for the loader the app's merged adapter (webview.WebViewAdapter kind 21) makes for itself: keeps the
// factory it was made by and its kind, which DelegatingSourceLoader later reads back.
package events

class AdEventsLoader(@JvmField val factory: Any, @JvmField val kind: Int) : loader.SourceLoader
