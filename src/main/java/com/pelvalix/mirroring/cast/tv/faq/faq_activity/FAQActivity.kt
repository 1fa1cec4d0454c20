/*
 * Sets up a FAQ screen: it inflates a layout, checks that five child views exist by id, builds an
 * OverlayBinding from them and shows the layout. The binding has to be assigned before any of the
 * later steps, because each one reads views through it. FaqQuestionLoader then fills the FAQ
 * RecyclerView from a coroutine on Dispatchers.IO. A click handler is put on the icon view. An
 * offer dialog may be shown, depending on a shared counter in AppUtils and a count read from
 * PremiumPrefs.
 */
package com.pelvalix.mirroring.cast.tv.faq.faq_activity

import app.adapter.ArtistAdapter
import app.dialog.BaseActivity
import app.pro.MainOfferDialog
import app.prefs.AppUtils
import app.prefs.IntervalClickListener
import app.prefs.PremiumPrefs
import app.ui.binding.OverlayBinding
import app.util.SwitchedLambda
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import faq.FaqQuestionLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FAQActivity : BaseActivity() {
    private lateinit var binding: OverlayBinding
    var faqAdapter: ArtistAdapter? = null
    val expandedItems = ArrayList<Any>()
    var faqEntries: List<Any> = ArrayList<Any>()

    /**
     * The base context is wrapped by AppUtils.wrapContextWithLanguage before the framework
     * attaches it, and a null base is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131558443, null, false)

        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131362080
        val backButton = ViewBindings.findChildViewById<View>(root, 2131362080) as ImageView?
        if (backButton != null) {
            missingId = 2131362474
            val iconView = ViewBindings.findChildViewById<View>(root, 2131362474) as ImageView?
            if (iconView != null) {
                missingId = 2131363202
                val faqList = ViewBindings.findChildViewById<View>(root, 2131363202) as RecyclerView?
                if (faqList != null) {
                    missingId = 2131363388
                    // This TextView is only checked for presence and is not passed into
                    // OverlayBinding.
                    if ((ViewBindings.findChildViewById<View>(root, 2131363388) as TextView?) != null) {
                        missingId = 2131363395
                        val headerLayout = ViewBindings.findChildViewById<View>(root, 2131363395) as ConstraintLayout?
                        if (headerLayout != null) {
                            // A layout root that is not a ConstraintLayout would throw
                            // ClassCastException here.
                            val rootLayout = root as ConstraintLayout
                            binding = OverlayBinding(rootLayout, backButton, iconView, faqList, headerLayout)
                            setContentView(rootLayout)

                            val faqRecycler = binding.contentLayout as RecyclerView
                            // The load is launched on Dispatchers.IO, so onCreate goes on without
                            // waiting for the questions.
                            CoroutineScope(Dispatchers.IO).launch {
                                FaqQuestionLoader(
                                    this@FAQActivity,
                                    faqRecycler
                                ).load()
                            }

                            binding.iconImage
                                .setOnClickListener(
                                    IntervalClickListener(
                                        1000
                                    ) {
                                        SwitchedLambda(
                                            this,
                                            12
                                        ).invoke()
                                    }
                                )

                            // The dialog appears only when getInstance returns non-null and
                            // retryCount equals getHateDialogCount(); with both at 3 the dialog
                            // shows and retryCount becomes 0.
                            if (PremiumPrefs.getInstance(this) != null) {
                                val i = AppUtils.retryCount
                                val hateDialogCount = PremiumPrefs.getHateDialogCount()
                                if (i == hateDialogCount) {
                                    MainOfferDialog(this@FAQActivity)
                                        .showMainOfferDialog(
                                            this@FAQActivity,
                                            10,
                                            false,
                                            false
                                        )
                                    // After the reset, the same match does not repeat on the next
                                    // creation, unless the stored count is itself 0.
                                    AppUtils.retryCount = 0
                                }
                            }
                            // This is reached only when all five views were found, so the throw
                            // below is skipped.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
