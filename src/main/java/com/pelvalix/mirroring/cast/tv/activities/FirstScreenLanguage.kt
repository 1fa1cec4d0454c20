/*
 * Language picker screen. onCreate inflates and checks the layout, builds a fixed list of twelve
 * LanguageItem entries (display name, code, icon resource) and hands them to a LanguageAdapter
 * through selectCurrentLanguage. That method marks the entry matching the code saved in shared
 * preferences. A banner loads into dividerView only when AppUtils reports a connection, otherwise
 * the container is hidden. The offer dialog opens when the retry counter equals the stored dialog
 * count, and the counter then resets.
 */
package com.pelvalix.mirroring.cast.tv.activities

import app.ui.binding.OverlayBinding
import app.pro.MainOfferDialog
import app.listeners.ItemLanguageListener
import app.models.LanguageItem
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.a_2
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.adapters.LanguageAdapter
import app.util.StringUtils
import app.ads.BannerHost

class FirstScreenLanguage : BaseActivity(), ItemLanguageListener {

    companion object {
        const val DEFAULT_ID = 0
    }

    var languageAdapter: LanguageAdapter? = null
    var splashSource: String? = null
    var binding: OverlayBinding? = null
    val languages = ArrayList<LanguageItem>()
    var selectedLanguage: LanguageItem? = null
    var prefs: PremiumPrefs? = null

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContext(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var BottomNativeStatus = 1
        val view = layoutInflater.inflate(2131558446, null, false)
        // Every view of the layout must be present, otherwise inflation fails
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Each required view is looked up by ID, and a missing one throws through missingView
        // before the binding exists.
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131362034) as FrameLayout? ?: throw missingView(2131362034)
        val actionView = ViewBindings.findChildViewById<View>(view, 2131362083) as Button? ?: throw missingView(2131362083)
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362526) as ImageView? ?: throw missingView(2131362526)
        val contentLayout = ViewBindings.findChildViewById<View>(view, 2131363204) as RecyclerView? ?: throw missingView(2131363204)
        if ((ViewBindings.findChildViewById<View>(view, 2131363513) as TextView?) == null) throw missingView(2131363513)
        // The root is cast to ConstraintLayout, so the layout's root must be one.
        binding = OverlayBinding(view as ConstraintLayout, dividerView, actionView, imageView, contentLayout)
        // BottomNativeStatus is still 1 here, so the content view is always set.
        if (BottomNativeStatus == 1) {
            setContentView(binding!!.root)
        }

        languages.add(LanguageItem("English", "en", 2131231265))
        languages.add(LanguageItem("Arabic(عربي)", "ar", 2131231104))
        languages.add(LanguageItem("Hindi(भारत)", "hi", 2131231410))
        languages.add(LanguageItem("Portuguese(Português)", "pt", 2131232181))
        languages.add(LanguageItem("Spanish(Español)", "es", 2131232303))
        languages.add(LanguageItem("French(Français)", "fr", 2131231361))
        languages.add(LanguageItem("German(Deutsch)", "de", 2131231362))
        languages.add(LanguageItem("Turkish(Türkçe)", "tr", 2131232526))
        languages.add(
            LanguageItem(
                "Indonesian(Bahasa Indonesia)",
                "in",
                2131231849
            )
        )
        languages.add(LanguageItem("Italian(Italiano)", "it", 2131231850))
        languages.add(LanguageItem("Russian(русский)", "ru", 2131232276))
        languages.add(LanguageItem("Korean(한국어)", "ko", 2131231852))
        // splashSource stays null when the intent carries no "splash" extra.
        if (intent != null) splashSource = intent.getStringExtra("splash")

        prefs = PremiumPrefs.getInstance(this)

        // Any exception while building the list or matching the language is swallowed; the banner,
        // click listener and dialog logic below still run.
        try {
            val layoutManager = LinearLayoutManager(this)
            (binding!!.contentLayout as RecyclerView).layoutManager = layoutManager
            // Items start empty and selectedIndex starts at -1; both change only when
            // selectCurrentLanguage finds a match.
            languageAdapter = LanguageAdapter().apply {
                items = ArrayList()
                activity = this@FirstScreenLanguage
                selectedIndex = -1
                listener = this@FirstScreenLanguage
                PremiumPrefs.getInstance(this@FirstScreenLanguage)
            }
            (binding!!.contentLayout as RecyclerView).adapter = languageAdapter
            (binding!!.contentLayout as RecyclerView).setHasFixedSize(true)
            // The adapter receives the languages only inside a match, so if no entry matches the
            // saved code the list stays empty.
            selectCurrentLanguage(languages)
        } catch (e: Exception) {
        }

        if (AppUtils.isConnected(this)) {
            // Loads into the frame named dividerView only when online, since offline the frame is
            // hidden instead.
            BannerHost(this).loadBanner(binding?.dividerView, false)
        } else {
            binding?.dividerView?.visibility = View.GONE
        }

        binding!!.actionView.setOnClickListener(a_2(this, 11))

        if (prefs != null) {
            // prefs is always set by the time this check runs, so only the counter comparison
            // decides; a match shows the dialog and resets retryCount to 0.
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                MainOfferDialog(this).showMainOfferDialog(
                    this,
                    10,
                    false,
                    false
                )
                AppUtils.retryCount = 0
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reads the saved language code (default "en") and uses it as a regex pattern against each
     * item's code, or checks the name with StringUtils.matches. Each match reloads the items and
     * moves selectedIndex, so the last match wins. Example: a saved "pt" is contained only in the
     * code "pt", giving index 3 unless a later name also matches.
     */
    fun selectCurrentLanguage(languagesList: ArrayList<LanguageItem>) {
        val localeName = resources.getString(R.string.language_key)
        val sharedPreferences = applicationContext.getSharedPreferences("language_prefrences", 0)
        val selectedLanguageCode = sharedPreferences.getString(localeName, "en")

        for (index in languagesList.indices) {
            val languageCode = languagesList[index].code
            if (Regex(selectedLanguageCode!!).containsMatchIn(languageCode) || StringUtils.matches(selectedLanguageCode, languagesList[index].name)) {
                selectedLanguage = languagesList[index]
                languageAdapter!!.apply {

                    // Clearing before adding means repeated matches replace the list rather than
                    // duplicating it.
                    items?.clear()
                    items!!.addAll(languagesList)
                    selectedIndex = index
                    notifyDataSetChanged()
                }
            }
        }
    }


}
