package com.pelvalix.mirroring.cast.tv.faq.faq_activity

import tasks.BodyTransfer
import app.adapter.ArtistAdapter
import app.dialog.BaseActivity
import app.pro.MainOfferDialog
import prefs.AppUtils
import app.prefs.IntervalClickListener
import app.prefs.PremiumPrefs
import app.ui.binding.OverlayBinding
import app.util.SwitchedLambda
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import faq.FaqQuestionLoader
import dispatch.DispatcherProvider

class FAQActivity : BaseActivity() {
    private lateinit var binding: OverlayBinding
    var faqAdapter: ArtistAdapter? = null
    private val expandedItems = ArrayList<Any>()
    var faqEntries: List<Any> = ArrayList<Any>()

    override fun attachBaseContext(newBase: Context?) {
        // Passes the language-wrapped context to the base so resources this activity loads come
        // from it; a null base stays null.
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the root itself becomes the content view
        // below.
        val root = layoutInflater.inflate(2131558443, null, false)

        // Look up each required child view; the id of the first missing one is reported
        var missingId = 2131362080
        val backButton = d_2.A(2131362080, root) as ImageView?
        if (backButton != null) {
            missingId = 2131362474
            val iconView = d_2.A(2131362474, root) as ImageView?
            if (iconView != null) {
                missingId = 2131363202
                val faqList = d_2.A(2131363202, root) as RecyclerView?
                if (faqList != null) {
                    missingId = 2131363388
                    // This text view must exist, but it is not kept; the binding takes only the
                    // other four views.
                    if ((d_2.A(2131363388, root) as TextView?) != null) {
                        missingId = 2131363395
                        val headerLayout = d_2.A(2131363395, root) as ConstraintLayout?
                        if (headerLayout != null) {
                            // Fails with ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            val rootLayout = root as ConstraintLayout
                            binding = OverlayBinding(rootLayout, backButton, iconView, faqList, headerLayout)
                            setContentView(rootLayout)

                            val faqRecycler = binding.contentLayout as RecyclerView
                            // The question loader gets this activity and the list, and runs on the
                            // background dispatcher.
                            BodyTransfer.launchInScope(
                                d_2.a(DispatcherProvider.background),
                                null,
                                0,
                                FaqQuestionLoader(
                                    this@FAQActivity,
                                    faqRecycler,
                                    null
                                ),
                                3
                            )

                            binding.iconImage
                                .setOnClickListener(
                                    IntervalClickListener(
                                        1000,
                                        SwitchedLambda(
                                            this,
                                            12
                                        )
                                    )
                                )

                            // The offer dialog shows only when the prefs instance exists and the
                            // shared retry counter has reached the hate dialog count exactly. A
                            // counter already past that count never matches.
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
                                    // The reset means the dialog shows again only after the
                                    // counter climbs back to that count.
                                    AppUtils.retryCount = 0
                                }
                            }
                            // Every required view was found, so this skips the missing-view error.
                            return
                        }
                    }
                }
            }
        }
        // Names the first child id that was not found, because missingId moves forward before each
        // lookup.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
