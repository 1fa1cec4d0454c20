/*
 * Shows a searchable three-column grid of countries from the injected view model and opens a video
 * stream screen for the country the user taps. onCreate inflates the lazily built view binding,
 * wires the adapter, search bar and back button, and shows a loading dialog that the countries
 * observer dismisses once a successful list arrives. Premium state from ConnectionStatusHolder
 * drives the purchase flags in PremiumPrefs, hides the banner and plays a one-time success sheet.
 * Banner ads load only when the device is connected and neither purchase flag is set, and an offer
 * dialog appears when the retry counter reaches the stored count.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R
import app.ads.BannerAdManager
import app.dialog.BaseActivity
import app.navigation.NavigationHelper
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.pro.PremiumState
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.MetricLogger
import app.util.StringUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelvalix.mirroring.cast.tv.iptvmodule.adapter.CountryAdapter
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.MainViewModel
import org.koin.android.ext.android.inject

class IptvCountriesActivity : BaseActivity() {

     /**
      * Assigned in onCreate and used only as a non-null gate: every PremiumPrefs call in this
      * class is made on the type itself, so this instance is never read beyond the null check.
      */
     private var myPrefHelper: PremiumPrefs? = null

     /**
      * Holds the current no-internet dialog so a visible one can be dismissed before a new one
      * replaces it.
      */
     private var noInternetProgressDialog: Dialog? = null

     /**
      * Loading dialog created in onCreate; the countries observer dismisses it after the first
      * successful result.
      */
     private var browsingCountriesDialog: Dialog? = null
    /**
     * Resolved through Koin on first access, which here is the observe call in onCreate.
     */
    private val viewModel: MainViewModel by inject()

    /**
     * Built on first access, which happens in setContentView during onCreate, so every view lookup
     * runs once per activity instance.
     */
    private val countriesBinding: MetricLogger by lazy {
        val view = layoutInflater.inflate(2131558449, null, false)
        // Id of the child view being looked up; named in the error if it is missing
        var missingId = 2131361889
        // Each lookup updates missingId first, so when a child is absent or of another type the
        // block returns null with missingId naming the failing view; several views are only
        // checked for presence and not passed on.
        val binding = run bind@{
            val bannerAdContainer = ViewBindings.findChildViewById<View>(view, 2131361889) as LinearLayout? ?: return@bind null
            missingId = 2131361891
            ViewBindings.findChildViewById<View>(view, 2131361891) as ShimmerFrameLayout? ?: return@bind null
            missingId = 2131362139
            val premiumSuccessLayout = ViewBindings.findChildViewById<View>(view, 2131362139) as ConstraintLayout? ?: return@bind null
            missingId = 2131362140
            ViewBindings.findChildViewById<View>(view, 2131362140) as ConstraintLayout? ?: return@bind null
            missingId = 2131362142
            val premiumContinueLayout = ViewBindings.findChildViewById<View>(view, 2131362142) as ConstraintLayout? ?: return@bind null
            missingId = 2131362143
            ViewBindings.findChildViewById<View>(view, 2131362143) as ConstraintLayout? ?: return@bind null
            missingId = 2131362147
            ViewBindings.findChildViewById<View>(view, 2131362147) as ConstraintLayout? ?: return@bind null
            missingId = 2131362149
            ViewBindings.findChildViewById<View>(view, 2131362149) as ConstraintLayout? ?: return@bind null
            missingId = 2131362154
            ViewBindings.findChildViewById<View>(view, 2131362154) as ConstraintLayout? ?: return@bind null
            missingId = 2131362155
            val premiumCloseLayout = ViewBindings.findChildViewById<View>(view, 2131362155) as ConstraintLayout? ?: return@bind null
            missingId = 2131362162
            val searchLayout = ViewBindings.findChildViewById<View>(view, 2131362162) as ConstraintLayout? ?: return@bind null
            missingId = 2131362165
            ViewBindings.findChildViewById<View>(view, 2131362165) as ConstraintLayout? ?: return@bind null
            missingId = 2131362291
            val etCountryName = ViewBindings.findChildViewById<View>(view, 2131362291) as EditText? ?: return@bind null
            missingId = 2131362500
            ViewBindings.findChildViewById<View>(view, 2131362500) as ImageView? ?: return@bind null
            missingId = 2131362522
            ViewBindings.findChildViewById<View>(view, 2131362522) as ImageView? ?: return@bind null
            missingId = 2131362527
            ViewBindings.findChildViewById<View>(view, 2131362527) as ImageView? ?: return@bind null
            missingId = 2131362528
            ViewBindings.findChildViewById<View>(view, 2131362528) as ImageView? ?: return@bind null
            missingId = 2131362536
            val ivClearSearch = ViewBindings.findChildViewById<View>(view, 2131362536) as ImageView? ?: return@bind null
            missingId = 2131362542
            ViewBindings.findChildViewById<View>(view, 2131362542) as ImageView? ?: return@bind null
            missingId = 2131362551
            val ivBack = ViewBindings.findChildViewById<View>(view, 2131362551) as ImageView? ?: return@bind null
            missingId = 2131362552
            val ivSearch = ViewBindings.findChildViewById<View>(view, 2131362552) as ImageView? ?: return@bind null
            missingId = 2131362557
            ViewBindings.findChildViewById<View>(view, 2131362557) as ImageView? ?: return@bind null
            missingId = 2131362563
            ViewBindings.findChildViewById<View>(view, 2131362563) as ImageView? ?: return@bind null
            missingId = 2131362586
            ViewBindings.findChildViewById<View>(view, 2131362586) as ImageView? ?: return@bind null
            missingId = 2131362591
            ViewBindings.findChildViewById<View>(view, 2131362591) as ImageView? ?: return@bind null
            // The inflated root is cast to ConstraintLayout; a different root type fails here with
            // a cast error rather than the missing-view message.
            val root = view as ConstraintLayout
            missingId = 2131363163
            val rvCountries = ViewBindings.findChildViewById<View>(view, 2131363163) as RecyclerView? ?: return@bind null
            missingId = 2131363478
            ViewBindings.findChildViewById<View>(view, 2131363478) as TextView? ?: return@bind null
            missingId = 2131363504
            ViewBindings.findChildViewById<View>(view, 2131363504) as TextView? ?: return@bind null
            missingId = 2131363505
            ViewBindings.findChildViewById<View>(view, 2131363505) as TextView? ?: return@bind null
            missingId = 2131363506
            val tvMarqueeFirst = ViewBindings.findChildViewById<View>(view, 2131363506) as TextView? ?: return@bind null
            missingId = 2131363507
            val tvMarqueeSecond = ViewBindings.findChildViewById<View>(view, 2131363507) as TextView? ?: return@bind null
            missingId = 2131363512
            val tvSearchLabel = ViewBindings.findChildViewById<View>(view, 2131363512) as TextView? ?: return@bind null
            missingId = 2131363524
            ViewBindings.findChildViewById<View>(view, 2131363524) as TextView? ?: return@bind null
            MetricLogger(
                root, bannerAdContainer, premiumSuccessLayout,
                premiumContinueLayout, premiumCloseLayout, searchLayout, etCountryName, ivClearSearch,
                ivBack, ivSearch, rvCountries, tvMarqueeFirst, tvMarqueeSecond,
                tvSearchLabel
            )
        }
        // A null binding means a lookup failed, and the message gives the resource name of the
        // last id tried, which is the missing one.
        binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun attachBaseContext(base: Context?) {
        // The wrapped context is handed to super before anything reads resources; a null base is
        // passed through unchanged.
        super.attachBaseContext(base?.let { AppUtils.wrapContext(it) })
    }

    /**
     * Builds and shows a full-screen, title-less dialog with the given title text; back can cancel
     * it but touches outside cannot.
     */
    private fun browsingCountrriesDialog(dialogTitle:String) {
        browsingCountriesDialog = Dialog(this)
        try {
            // Window setup is wrapped so that a dialog without a window still gets its content and
            // is shown.
            browsingCountriesDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (_: Exception) {

        }
        browsingCountriesDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        browsingCountriesDialog?.setContentView(R.layout.browsing_dialog)
        val title=browsingCountriesDialog?.findViewById<TextView>(R.id.titleText)
        title?.text=dialogTitle
        try {
            browsingCountriesDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (_: Exception) {

        }
        browsingCountriesDialog?.setCancelable(true)
        browsingCountriesDialog?.setCanceledOnTouchOutside(false)
        browsingCountriesDialog?.show()
    }

    // Observe the premium state to react to purchase completion
    private fun initPremiumScreenObserver() {
        // Bound to this activity's lifecycle, so updates reach onPremiumStatusChanged only while
        // the activity is started and stop after it is destroyed.
        ConnectionStatusHolder.status.observe(this, Observer<PremiumState?> { state -> onPremiumStatusChanged(state) })
    }

    /**
     * A message containing the success phrase anywhere marks the app purchased, hides the banner
     * and shows the success sheet; the sheet is shown once in total because the shown flag is
     * stored right after. The already-owned case only sets the purchase flag and leaves the banner
     * and sheet alone.
     */
    fun onPremiumStatusChanged(state: PremiumState?) {
            when {
                // Regex containsMatchIn matches a substring, so extra text around the phrase still
                // counts as a successful purchase.
                Regex("Successfully Purchased")
                    .containsMatchIn(state?.message!!) -> {
                    if (myPrefHelper != null){
                        PremiumPrefs.setAppPurchased(true)
                    }

                    countriesBinding.bannerAdContainer.visibility=View.GONE
                    if (myPrefHelper != null){
                        if (!PremiumPrefs.isDialogShown()) {
                            openAppPremiumSuccessful()
                            if (myPrefHelper != null){
                                PremiumPrefs.setDialogShown(true)
                            }
                        }
                    }
                }
                StringUtils.matches("Already owned this product! No need to purchase", state?.message) -> {
                    if (myPrefHelper != null){
                        PremiumPrefs.setAppPurchased(true)
                    }
                }
            }
    }

    fun openNoInternetDialog() {
        // Any dialog still on screen is dismissed first so that it does not remain visible after
        // the field points to the new one.
        if (noInternetProgressDialog != null && noInternetProgressDialog!!.isShowing) {
            noInternetProgressDialog!!.dismiss()
        }
        noInternetProgressDialog = Dialog(this)
        try {
            noInternetProgressDialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (_: Exception) {

        }
        noInternetProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        noInternetProgressDialog!!.setContentView(R.layout.no_internet_layout)

        try {
            noInternetProgressDialog!!.window!!.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        } catch (_: Exception) {
        }

        val pGoToWifi = noInternetProgressDialog?.findViewById<TextView>(R.id.pGoToWifi)
        val imCancel = noInternetProgressDialog?.findViewById<ImageView>(R.id.imCancel)
        imCancel?.setOnClickListener {
            noInternetProgressDialog?.dismiss()
        }
        pGoToWifi?.setOnClickListener {
            noInternetProgressDialog?.dismiss()
            // Opens the system Wi-Fi settings screen after closing the dialog.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }
        // Not cancelable by back or outside touch, so it closes only through the cancel icon or
        // the Wi-Fi button.
        noInternetProgressDialog!!.setCancelable(false)
        noInternetProgressDialog!!.setCanceledOnTouchOutside(false)
        noInternetProgressDialog!!.show()
    }

    /**
     * Wires the two buttons of the success sheet; continue hides the sheet and opens the
     * after-purchase dialog, while close hides it and attaches the exit animation.
     */
    private fun setSuccessFullDialogListener(){
        countriesBinding.premiumContinueLayout.setOnClickListener{
            if(countriesBinding.premiumSuccessLayout.visibility==View.VISIBLE){
                countriesBinding.premiumSuccessLayout.visibility=View.GONE
            }
            NavigationHelper.openAfterPurchaseDialog(this)
        }

        countriesBinding.premiumCloseLayout.setOnClickListener {
            if(countriesBinding.premiumSuccessLayout.visibility==View.VISIBLE){
                countriesBinding.premiumSuccessLayout.visibility=View.GONE
            }
            // The exit animation is attached after visibility is already GONE.
            countriesBinding.premiumSuccessLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.premium_en_anim))
        }

        // TextView marquee text only scrolls while the view is selected, so both labels are
        // selected up front.
        countriesBinding.tvMarqueeSecond.isSelected=true
        countriesBinding.tvMarqueeFirst.isSelected=true
    }

    /**
     * Makes the success sheet visible and attaches the entry animation, which plays when the sheet
     * is next drawn.
     */
    fun openAppPremiumSuccessful() {
        countriesBinding.premiumSuccessLayout.visibility = View.VISIBLE
        // play animation in sheet
        countriesBinding.premiumSuccessLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.premium_st_anim))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to countriesBinding, so the layout is inflated and bound at this point.
        setContentView(countriesBinding.root)

        myPrefHelper = PremiumPrefs.getInstance(this)

        // A tap on a grid cell passes the country's name, flag and code straight to the video
        // stream screen.
        val countryAdapter = CountryAdapter{ country ->
            gotoVideoStreamActivity(
                country.name,
                country.flag,
                country.code
            )
        }
        countriesBinding.rvCountries.adapter = countryAdapter

        val gridLayoutManager = GridLayoutManager(this, 3)
        countriesBinding.rvCountries.layoutManager = gridLayoutManager

        // Although this observer is registered before the loading dialog exists, LiveData delivers
        // values only once the activity is started, after onCreate has created the dialog, so the
        // dismiss call finds it.
        viewModel.countries.observe(this, Observer { resos ->
            resos.onSuccess {
                countryAdapter.submitList(it)
                browsingCountriesDialog?.dismiss()
            }
            // On failure only a toast is shown, and the loading dialog stays until the user
            // presses back.
            resos.onFailure {
                Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show()
            }
        })
        val txtTitle=getString(R.string.trending_countries)
        browsingCountrriesDialog(txtTitle)

        // Toggles the search bar: opening it focuses the field and raises the keyboard, and
        // closing it hides the keyboard but keeps the typed text and the current filter.
        countriesBinding.ivSearch.setOnClickListener {
            if (countriesBinding.searchLayout.visibility == View.GONE) {
                countriesBinding.searchLayout.visibility = View.VISIBLE
                countriesBinding.tvSearchLabel.visibility = View.VISIBLE
                countriesBinding.etCountryName.requestFocus()
                val v = countriesBinding.etCountryName
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(v, 0)
            } else {
                countriesBinding.searchLayout.visibility = View.GONE
                countriesBinding.tvSearchLabel.visibility = View.GONE
                val v = countriesBinding.etCountryName
                NavigationHelper.hideKeyboard(v, this)
            }
        }

        // Only onTextChanged acts, running the adapter filter on every keystroke with the full
        // current text.
        countriesBinding.etCountryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                countryAdapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        countriesBinding.ivClearSearch.setOnClickListener {
            // Setting the text to empty fires the watcher, so the adapter filter runs again before
            // the bar is hidden.
            countriesBinding.etCountryName.setText("")
            val v = countriesBinding.etCountryName
            NavigationHelper.hideKeyboard(v, this)
            countriesBinding.searchLayout.visibility = View.GONE
            countriesBinding.tvSearchLabel.visibility = View.GONE
        }
        // Back first closes an open search bar, clearing and refiltering as the clear button does;
        // only when the bar is hidden does it finish the activity.
        countriesBinding.ivBack.setOnClickListener {
            if(countriesBinding.searchLayout.visibility==View.VISIBLE)
            {
                countriesBinding.etCountryName.setText("")
                val v = countriesBinding.etCountryName
                NavigationHelper.hideKeyboard(v, this)
                countriesBinding.searchLayout.visibility = View.GONE
                countriesBinding.tvSearchLabel.visibility = View.GONE
            }
            else
            {
                finish()
            }
        }

        // Ads load only when connected and neither purchase flag is set; any other case hides the
        // container so it takes no space.
        if (AppUtils.isConnected(this) && myPrefHelper != null && !PremiumPrefs.isAppPurchased()
            && myPrefHelper != null && !PremiumPrefs.isAppPurchasedForever()) {
            val bannerAdManager = BannerAdManager(this)
            bannerAdManager.loadBanner(countriesBinding.bannerAdContainer)
        } else {
            countriesBinding.bannerAdContainer.visibility = View.GONE
        }

        // These run after the binding is in place, since both reach into its views.
        initPremiumScreenObserver()
        setSuccessFullDialogListener()

        if (myPrefHelper != null) {
            // The offer dialog appears only when the counter equals the stored count exactly, and
            // the counter is then reset; for example, a counter of 3 against a stored 3 shows the
            // dialog and sets the counter to 0.
            if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
                val mainOfferDialog = MainOfferDialog(this)
                mainOfferDialog.showMainOfferDialog(this, 10, false, false)
                AppUtils.retryCount = 0
            }
        }


    }

    /**
     * Delegates to NavigationHelper, which receives this activity as the starting context.
     */
    private fun gotoVideoStreamActivity(name:String,flag:String,countryCode:String)
    {
        NavigationHelper.openVideoStream(this,name,flag,countryCode)

    }

}
