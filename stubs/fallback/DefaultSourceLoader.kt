// Stand-in for the app's default loader of the merged adapter (webview.WebViewAdapter, kinds other than 20/21):
// a loader over the given events object.
package fallback

import app.dialog.OmAdEvents
import loader.SourceLoader

class DefaultSourceLoader(@JvmField val events: OmAdEvents) : SourceLoader
