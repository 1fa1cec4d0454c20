/*
 * Runs a deferred task chosen by kind, on a target whose expected type depends on kind. A
 * mismatched pairing fails with ClassCastException at the cast. invoke returns a built object for
 * most kinds. runAction only performs side effects.
 */
package ad.core

import ad.display.DisplayError
import app.mediation.test.MediationTestTask

class DeferredAction(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Only kind 0 gets the view-load check. Every other kind is treated as an AdViewHost and told
     * ERROR_CREATING_VIEW.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val view = target as AdSize2
                // A loaded view is left open. Otherwise a timeout event is reported before the
                // view is closed.
                if (!view.isLoaded) {
                    AdUtils.logDebug(
                        "CBViewProtocol",
                        "Webview seems to be taking more time loading the html content, so closing the view."
                    )
                    view.reportEvent(FinishStatus.TIMEOUT_EVENT, "")
                    view.viewController.closeView()
                }
            }

            else -> {
                AdUtils.logError(HostViewLog.TAG, "Cannot display on host because view was not created!")
                (target as AdViewHost).onViewError(DisplayError.ERROR_CREATING_VIEW)
            }
        }
    }

    override fun invoke(): Any? {
        // Kinds 5 and 8 upward, and negative kinds, go to the else branch and return getComponent
        // from an ApplicationComponent target.
        val result = when (kind) {
            // Kind 0 runs the timeout check and yields Unit, not an object.
            0 -> runAction()
            1 -> {
                val android =
                    (target as MediationTestTask).first as AndroidComponent

                AdApiCallbackSender(
                    android.handler()
                )
            }

            // Reads the holder's lazy, so repeated calls return the same instance.
            2 -> (target as PrivacyLazyHolder).lazyInstance.value

            3 -> (target as TreeSetProvider).factory.invoke()
            4 -> {
                val holder = (target as ApplicationHolder)
                    .component as SdkComponentHolder

                (holder.sdk.applicationComponent() as ApplicationComponent).getPendingRef()
            }

            6 -> {
                val factory = (target as CacheFactoryHolder).cacheDataSourceFactory
                // Wraps the cache data source factory in a progressive media source factory that
                // uses the default extractors.
                com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(factory, com.google.android.exoplayer2.extractor.DefaultExtractorsFactory())
            }

            7 -> {
                val t2 = (target as LazyDependencies)
                OmVideoTracker(
                    t2.componentService.value as OmManager,
                    AdSessionFactory
                )
            }

            else ->
                (target as ApplicationComponent).getComponent()
        }
        return result
    }
}
