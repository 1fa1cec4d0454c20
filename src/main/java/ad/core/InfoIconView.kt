/*
 * Hosts rich HTML ad content in a web view and can overlay a tappable info icon on a given
 * container. addInfoIcon sizes and anchors an ImageView from the InfoIconConfig. It then starts
 * the icon load as a coroutine on the injected dispatcher and adds the icon to the view targets of
 * an open ad session, if there is one. The load job is stored so destroy can cancel it before the
 * base teardown.
 */
package ad.core

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.applovin.mediation.nativeAds.a_2
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as DownloadJob
import kotlinx.coroutines.launch
import image.CbImageDownloader
import kotlin.math.roundToInt

class InfoIconView
(
    context: Context,
    baseUrl: String,
    html: String,
    private val infoIcon: InfoIconConfig,
    eventTracker: EventTracker,
    private val callback: ViewLifecycleHelper,
    private val impressionInterface: CommandListener,
    private val dispatcher: Dispatcher,
    cbWebViewFactory: (Context) -> AdContent
) : RichWebViewBase(
    context,
    html,
    callback,
    baseUrl,
    eventTracker,
    cbWebViewFactory
) {
    // Holds the job from the most recent addInfoIcon call, and only this job is cancelled by
    // destroy.
    var infoIconDownloadJob: DownloadJob? = null
    private val cbImageDownloader = CbImageDownloader()

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    // Runs after the base constructor, so the web view container is attached first. The helper
    // then records its start state and schedules its timeout, in that order.
    init {
        addView(getWebViewContainer())
        callback.recordStartState()
        callback.scheduleTimeout()
    }

    // Cancels any icon load that is still running so it stops along with the view. The field is
    // cleared before the base teardown runs.
    override fun destroy() {
        infoIconDownloadJob?.cancel(null)
        infoIconDownloadJob = null
        super.destroy()
    }

    // Multiplies by the screen density and rounds to the nearest pixel. With no context or display
    // metrics, the dp value is used unscaled. For example, 24.0 dp at density 2.0 gives 48, and
    // 10.5 dp at density 1.5 gives 15.75, which rounds to 16.
    fun dpToPx(dp: Double): Int {
        return (context?.resources?.displayMetrics?.density?.let { dp * it } ?: dp).roundToInt()
    }

    fun addInfoIcon(container: RelativeLayout) {
        val params = RelativeLayout.LayoutParams(
            dpToPx(infoIcon.size.width),
            dpToPx(infoIcon.size.height)
        )

        // Any other position adds no alignment rule, so RelativeLayout leaves the icon at its
        // default top-left corner.
        when (infoIcon.position) {
            InfoIconPosition.TopLeft -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            InfoIconPosition.TopRight -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            InfoIconPosition.BottomLeft -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            InfoIconPosition.BottomRight -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            else -> {
                // Do nothing
            }
        }

        // The margin's width sets both the left and right margins, and its height sets both the
        // top and bottom margins.
        val margin = infoIcon.margin
        params.setMargins(
            dpToPx(margin.width),
            dpToPx(margin.height),
            dpToPx(margin.width),
            dpToPx(margin.height)
        )

        val infoIconView = ImageView(context)
        infoIconView.setImageResource(2131231209)
        infoIconView.setOnClickListener(
            a_2(
                this,
                1
            )
        )
        // The icon starts out hidden and takes no layout space.
        infoIconView.visibility = View.GONE

        // Each call creates a fresh scope on the injected dispatcher. The job is kept in
        // infoIconDownloadJob so destroy can cancel it. The completion handler runs whether the
        // load finishes, fails or is cancelled.
        val scope = CoroutineScope(dispatcher)
        val loadAndDisplayImageJob = scope.launch(block = InfoIconLoader(this, infoIconView, null))
        loadAndDisplayImageJob.invokeOnCompletion(
            DownloadCallback(
                this,
                1
            )
        )
        infoIconDownloadJob = loadAndDisplayImageJob

        container.addView(infoIconView, params)

        // Any open session is reached through the helper view's video tracker. With no session
        // tracker, there is no session to register the icon with.
        val viewLifecycleHelper = callback
        val findOmSession = viewLifecycleHelper.view.videoTracker
        val omTracker = findOmSession.sessionTracker
        val existingVideoSession = if (omTracker != null) {
            omTracker.adUtils.initGuard as AdSession?
        } else {
            null
        }
        // Only a session that is not closed gets the icon. The fixed reason string is first
        // checked against the session's allowed-character pattern, and a mismatch throws
        // IllegalArgumentException.
        if (existingVideoSession != null && !existingVideoSession.closed) {
            if (!AdSession.DETAILED_REASON_PATTERN.matcher("Industry Icon").matches()) {
                throw IllegalArgumentException("FriendlyObstruction has detailed reason that contains characters not in [a-z][A-Z][0-9] or space")
            }

            // Matches targets by reference identity, so the same ImageView is never added twice to
            // the session's targets.
            var currentTarget: ViewTarget? = null
            for (possibleTarget in existingVideoSession.viewTargets) {
                if (possibleTarget.viewRef.get() === infoIconView) {
                    currentTarget = possibleTarget
                    break
                }
            }
            if (currentTarget == null) {
                existingVideoSession.viewTargets.add(ViewTarget(infoIconView))
            }
        }
    }
}
