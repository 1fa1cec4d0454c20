/*
 * Inflates the splash layout and resolves its loading view and ad layout once, handing them with
 * the root to the public constructor.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/** Views of the splash screen (layout activity_splash). */
class SplashBinding(
    private val rootView: LinearLayout,
    val loadingView: View,
    val layout: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SplashBinding {
            // The root comes back detached; a root that is not a LinearLayout fails the cast, and
            // a missing view id fails at the !! below.
            val root = inflater.inflate(R.layout.activity_splash, null, false) as LinearLayout
            return SplashBinding(
                root,
                root.findViewById<View>(R.id.splash_loading_view)!!,
                root.findViewById<View>(R.id.splash_ad_layout)!!,
            )
        }
    }
}
