package app.stream

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentBinding
import com.bumptech.glide.d_2
import com.pelvalix.mirroring.cast.tv.audios.ui.view.ExpansionLayout
import com.pelvalix.mirroring.cast.tv.audios.ui.view.TrafficGraph
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment

/**
 * 从 [StreamFragment] 的视图创建 [FragmentBinding]。
 */
object StreamBindingInflater : (StreamFragment) -> FragmentBinding {

    /**
     * requireView throws IllegalStateException if the fragment has no view.
     */
    override fun invoke(fragment: StreamFragment): FragmentBinding {
        val view = fragment.requireView()
        // id always holds the view being looked up, so the thrown message names the first missing
        // view in this order.
        var id = 2131362273
        // The two ExpansionLayouts, both image views and the second and third LinearLayouts are
        // only checked for presence; FragmentBinding does not receive them.
        if ((d_2.A(2131362273, view) as ExpansionLayout?) != null) {
            id = 2131362274
            if ((d_2.A(2131362274, view) as ExpansionLayout?) != null) {
                id = 2131362369
                val frameLayout = d_2.A(2131362369, view) as FrameLayout?
                if (frameLayout != null) {
                    id = 2131362540
                    if ((d_2.A(2131362540, view) as AppCompatImageView?) != null) {
                        id = 2131362541
                        if ((d_2.A(2131362541, view) as AppCompatImageView?) != null) {
                            id = 2131362649
                            val linearLayout = d_2.A(2131362649, view) as LinearLayout?
                            if (linearLayout != null) {
                                id = 2131362650
                                if ((d_2.A(2131362650, view) as LinearLayout?) != null) {
                                    id = 2131362651
                                    if ((d_2.A(2131362651, view) as LinearLayout?) != null) {
                                        id = 2131363203
                                        val recyclerView = d_2.A(2131363203, view) as RecyclerView?
                                        if (recyclerView != null) {
                                            id = 2131363407
                                            val trafficGraph = d_2.A(2131363407, view) as TrafficGraph?
                                            if (trafficGraph != null) {
                                                id = 2131363467
                                                val firstText = d_2.A(2131363467, view) as AppCompatTextView?
                                                if (firstText != null) {
                                                    id = 2131363468
                                                    val secondText = d_2.A(2131363468, view) as AppCompatTextView?
                                                    if (secondText != null) {
                                                        id = 2131363469
                                                        // This view is looked up as a plain TextView, unlike
                                                        // the other three text views.
                                                        val thirdText = d_2.A(2131363469, view) as TextView?
                                                        if (thirdText != null) {
                                                            id = 2131363470
                                                            val fourthText = d_2.A(2131363470, view) as AppCompatTextView?
                                                            if (fourthText != null) {
                                                                // The root must be a NestedScrollView; any other
                                                                // type throws ClassCastException here.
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
        // This is reached only when a lookup returned null; every view checked before it was
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
