/*
 * A frame layout that owns a focusable popup holding a vertical RecyclerView and keeps the chosen
 * playback speed. refresh sizes the popup to the list's natural size, capped by this view.
 * applyValue stores a speed and pushes it into the attached player, keeping the player's other
 * playback parameters.
 */
package app.listeners3

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player

/**
 * Player view that anchors a settings popup (a list of rows: Identity mode 0 settings rows,
 * MediaPlayerPhotoAdapter mode 0 speed rows). A picked speed row applies its value to [player];
 * LayoutChangeListener(0) keeps the popup placed when this view changes size.
 */
class PopupAnchorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    /**
     * The last argument makes the popup focusable, so it takes touches and the back key while it
     * is shown.
     */
    val popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    /** Gap between the popup and the edges of this view, in pixels. */
    val offset = (8 * resources.displayMetrics.density).toInt()
    var player: Player? = null
    var speed = 1f

    init {
        addOnLayoutChangeListener(LayoutChangeListener(this, 0))
    }

    /** Sizes the popup to its list, no larger than this view less the gaps. */
    fun refresh() {
        // Measuring with 0 and 0 (UNSPECIFIED) gives the list's natural size.
        list.measure(0, 0)
        // Example: a list 600 px wide in a 500 px view with an 8 px offset gives 500 − 16 = 484
        // px.
        popupWindow.width = minOf(list.measuredWidth, width - offset * 2)
        popupWindow.height = minOf(list.measuredHeight, height - offset * 2)
    }

    companion object {
        /** Applies a picked playback speed to the anchor and its player. */
        @JvmStatic
        fun applyValue(anchor: PopupAnchorView, rate: Float) {
            anchor.speed = rate
            // With no player attached, only the stored speed changes.
            anchor.player?.let { it.playbackParameters = it.playbackParameters.withSpeed(rate) }
        }
    }
}
