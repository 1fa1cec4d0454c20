/*
 * Holds the offer dialog's three views, found once after inflate builds the dialog layout with no
 * parent. The private constructor makes inflate the only way to get one.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelvalix.mirroring.cast.tv.R

/**
 * Views of the main offer dialog (MainOfferDialog; the first commit built it under the merged name
 * SplashBinding): the offer picture (logoView, shown after a delay), close button, yearly plan button.
 */
class MainOfferBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each !! makes construction throw if its id is absent, and the cast in inflate requires the
     * layout's top view to be a LinearLayout.
     */
    val logoView: ImageView = rootView.findViewById<ImageView>(R.id.mainOfferLogo)!!
    val closeButton: ImageView = rootView.findViewById<ImageView>(R.id.mainOfferCloseButton)!!
    val yearlyPlan: TextView = rootView.findViewById<TextView>(R.id.mainOfferPlanButton)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainOfferBinding =
            MainOfferBinding(inflater.inflate(R.layout.dialog_main_offer, null, false) as LinearLayout)
    }
}
