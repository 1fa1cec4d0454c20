/*
 * Builds a FragmentBinding from a StreamFragment's existing view by looking up each required child
 * in a fixed sequence. Each lookup is nested inside the previous one's null check. The shared id
 * variable is set just before each lookup, so reaching the final throw always reports the first
 * child that was absent. Only eight of the fourteen looked-up views reach the FragmentBinding
 * constructor; the other six are checked for presence alone.
 */
package app.stream

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.audios.ui.view.ExpansionLayout
import com.pelvalix.mirroring.cast.tv.audios.ui.view.TrafficGraph
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment

/**
 * 从 [StreamFragment] 的视图创建 [FragmentBinding]。
 */
object StreamBindingInflater : (StreamFragment) -> FragmentBinding {

    override fun invoke(fragment: StreamFragment): FragmentBinding {
        // requireView throws IllegalStateException when the fragment has no view yet, so this must
        // run after the view is created.
        val view = fragment.requireView()
        // Trace: if both ExpansionLayout lookups succeed but the FrameLayout is missing, id is
        // 2131362369 when the throw is reached.
        var id = 2131362273
        // A view that is found but has another class fails the cast with ClassCastException, not
        // the missing-view message.
        if ((ViewBindings.findChildViewById<View>(view, 2131362273) as ExpansionLayout?) != null) {
            id = 2131362274
            if ((ViewBindings.findChildViewById<View>(view, 2131362274) as ExpansionLayout?) != null) {
                id = 2131362369
                val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362369) as FrameLayout?
                if (frameLayout != null) {
                    id = 2131362540
                    // These two image views are only required to exist. The same holds for the
                    // ExpansionLayouts above and for the second and third LinearLayouts.
                    if ((ViewBindings.findChildViewById<View>(view, 2131362540) as AppCompatImageView?) != null) {
                        id = 2131362541
                        if ((ViewBindings.findChildViewById<View>(view, 2131362541) as AppCompatImageView?) != null) {
                            id = 2131362649
                            val linearLayout = ViewBindings.findChildViewById<View>(view, 2131362649) as LinearLayout?
                            if (linearLayout != null) {
                                id = 2131362650
                                if ((ViewBindings.findChildViewById<View>(view, 2131362650) as LinearLayout?) != null) {
                                    id = 2131362651
                                    if ((ViewBindings.findChildViewById<View>(view, 2131362651) as LinearLayout?) != null) {
                                        id = 2131363203
                                        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363203) as RecyclerView?
                                        if (recyclerView != null) {
                                            id = 2131363407
                                            val trafficGraph = ViewBindings.findChildViewById<View>(view, 2131363407) as TrafficGraph?
                                            if (trafficGraph != null) {
                                                id = 2131363467
                                                val firstText = ViewBindings.findChildViewById<View>(view, 2131363467) as AppCompatTextView?
                                                if (firstText != null) {
                                                    id = 2131363468
                                                    val secondText = ViewBindings.findChildViewById<View>(view, 2131363468) as AppCompatTextView?
                                                    if (secondText != null) {
                                                        id = 2131363469
                                                        val thirdText = ViewBindings.findChildViewById<View>(view, 2131363469) as TextView?
                                                        if (thirdText != null) {
                                                            id = 2131363470
                                                            val fourthText = ViewBindings.findChildViewById<View>(view, 2131363470) as AppCompatTextView?
                                                            if (fourthText != null) {
                                                                // The root must be a NestedScrollView or this cast
                                                                // throws, although the root itself is not passed to
                                                                // FragmentBinding.
                                                                view as NestedScrollView
                                                                return FragmentBinding(
                                                                    frameLayout, linearLayout, recyclerView, trafficGraph,
                                                                    firstText, secondText, thirdText, fourthText
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; the message shows the resource name of the id assigned
        // last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
