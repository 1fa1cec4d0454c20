/*
 * Shows the channels for one country in a three-column grid, filled by a view model that loads
 * channels by the country code passed in the launching intent. A full-screen progress dialog is
 * shown while loading and is dismissed whenever the matched-channels LiveData emits. A search
 * field filters the adapter on every edit, and the back icon closes an open search before it
 * finishes the activity. Purchase updates from ConnectionStatusHolder record the purchase in
 * PremiumPrefs, hide the banner container and can reveal an in-layout success panel once.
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
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.BannerAdManager
import app.dialog.BaseActivity
import com.pelvalix.mirroring.cast.tv.iptvmodule.adapter.ChannelAdapter
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.ChannelViewModel
import app.ui.binding.ChannelsLayoutBinding
import com.pelvalix.mirroring.cast.tv.R
import app.navigation.NavigationHelper
import org.koin.android.ext.android.inject
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog
import app.pro.PremiumState
import app.pro.ConnectionStatusHolder
import app.util.StringUtils

class ChannelActivity : BaseActivity() {
    /**
     * Koin resolves this lazily, so the view model is created on its first use in onCreate.
     */
    private val viewModel: ChannelViewModel by inject()
    private var countryCode: String? = null
    private var countryName: String? = null
    /**
     * Loading dialog, replaced by each call of browsingCountryChanels and dismissed by the
     * matchedChannels observer.
     */
    internal var browsingChanelsDialog: Dialog? = null
    internal var myPrefHelper: PremiumPrefs? = null
    private var noInternetProgressDialog: Dialog? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * access reuses the same views.
     */
    internal val chanelsBinding by lazy { ChannelsLayoutBinding.inflate(layoutInflater) }

    /**
     * Builds and shows a transparent, full-screen, untitled dialog whose text is dialogTitle. The
     * field is overwritten without dismissing any earlier dialog, so only the latest one is
     * reachable for dismissal.
     */
    private fun browsingCountryChanels(dialogTitle: String) {
        browsingChanelsDialog = Dialog(this)

        try {
            browsingChanelsDialog?.getWindow()
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        browsingChanelsDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)


        browsingChanelsDialog?.setContentView(R.layout.layout_progress_dialog)
        val textView = browsingChanelsDialog?.findViewById<TextView>(R.id.browsing_channels_text)
        textView?.text = dialogTitle
        try {
            browsingChanelsDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } catch (ignored: Exception) {
        }
        // The back key can cancel the loading dialog, but a touch outside it cannot.
        browsingChanelsDialog?.setCancelable(true)
        browsingChanelsDialog?.setCanceledOnTouchOutside(false)
        browsingChanelsDialog?.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(chanelsBinding.root)

        // If the extra is missing, no load is started, and the loading dialog then closes only on
        // a LiveData emission or when the user cancels it.
        countryCode = intent.getStringExtra("country_code")
        countryName = intent.getStringExtra("country_name")
        myPrefHelper = PremiumPrefs.getInstance(this)

        // Initialize adapter
        val chanelAdapter = ChannelAdapter(this) {
            // The adapter decides when to call this; the activity only supplies the dialog.
            openNoInternetDialog()
        }
        chanelsBinding.channelsRecycler.adapter = chanelAdapter
        chanelsBinding.channelsRecycler.layoutManager = GridLayoutManager(this, 3)

        // Load channels
        countryCode?.let { viewModel.loadChannels(it) }

        // Observe matched channels
        viewModel.matchedChannels.observe(this) { channels ->
            chanelAdapter.submitData(channels)
            // LiveData delivers values only once the activity is started, so this runs after
            // browsingCountryChanels below has created the dialog, even though the observer is
            // registered first.
            browsingChanelsDialog?.dismiss()
        }

        chanelsBinding.countryNameText.setText(countryName)

        val title = getString(R.string.browsing_channels1)

        browsingCountryChanels(title)

        // Setup UI listeners
        chanelsBinding.backIcon.setOnClickListener { onBackOrCloseSearchClick(it) }

        chanelsBinding.etCountryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val query = s.toString()
                // The clear and back handlers also reach this through setText(""), so closing the
                // search filters with an empty query.
                chanelAdapter.filter(query)
            }
        })

        chanelsBinding.searchIcon.setOnClickListener { onSearchToggleClick(it) }
        chanelsBinding.clearSearchIcon.setOnClickListener { onClearSearchClick(it) }

        chanelsBinding.countryNameText.isSelected = true

        // The banner loads only when there is a connection and neither purchase flag is set. In
        // every other case the container is hidden, so it takes no space.
        if (AppUtils.isConnected(this)) {
            if (myPrefHelper != null && !PremiumPrefs.isAppPurchased() && myPrefHelper != null && !PremiumPrefs.isAppPurchasedForever()) {
                val container = chanelsBinding.adContainer
                val bannerAd = BannerAdManager(this)

                bannerAd.loadBanner(container)
            } else {
                chanelsBinding.adContainer.visibility = View.GONE
            }
        } else {
            chanelsBinding.adContainer.visibility = View.GONE
        }

        // The purchase observer is registered after the banner, so a later purchase message can
        // still hide a banner that has already loaded.
        initPremiumScreenObserver()
        setSuccessFullDialogListener()

        // The offer dialog appears only when the shared retry counter equals the stored count; for
        // example, if both are 3, it shows and the counter is reset to 0, so it won't repeat until
        // the counter climbs back to the stored value.
        if (myPrefHelper != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    /**
     * The search container's visibility is the toggle state, and the hint always follows it.
     */
    private fun onSearchToggleClick(view: View?) {
        // If search container visible -> hide, else show
        if (chanelsBinding.searchContainer.visibility == View.GONE) {
            chanelsBinding.searchContainer.visibility = View.VISIBLE
            chanelsBinding.searchHint.visibility = View.VISIBLE
            chanelsBinding.etCountryName!!.requestFocus()

            // Open keyboard
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested first because the input method shows the keyboard only for a view
            // that has focus.
            imm.showSoftInput(chanelsBinding.etCountryName, 0)
        } else {
            chanelsBinding.searchContainer.visibility = View.GONE
            chanelsBinding.searchHint.visibility = View.GONE
            NavigationHelper.hideKeyboard(chanelsBinding.etCountryName, this)
        }
    }

    /**
     * Empties the query, which triggers an unfiltered pass through the watcher, then hides the
     * keyboard and the search UI.
     */
    private fun onClearSearchClick(view: View?) {
        chanelsBinding.etCountryName!!.setText("")
        NavigationHelper.hideKeyboard(chanelsBinding.etCountryName, this)
        chanelsBinding.searchContainer.visibility = View.GONE
        chanelsBinding.searchHint.visibility = View.GONE
    }

    /**
     * The back icon behaves like the clear handler while search is open and finishes the activity
     * only when search is closed.
     */
    private fun onBackOrCloseSearchClick(view: View?) {
        if (chanelsBinding.searchContainer.visibility == View.VISIBLE) {
            // close search instead of finishing activity
            chanelsBinding.etCountryName!!.setText("")
            NavigationHelper.hideKeyboard(chanelsBinding.etCountryName, this)
            chanelsBinding.searchContainer.visibility = View.GONE
            chanelsBinding.searchHint.visibility = View.GONE
        } else {
            // default back: finish Activity

            finish()
        }
    }

    /**
     * Any visible no-internet dialog is dismissed before a new one replaces it, so at most one is
     * showing.
     */
    internal fun openNoInternetDialog() {
        if (noInternetProgressDialog != null && noInternetProgressDialog!!.isShowing) {
            noInternetProgressDialog?.dismiss()
        }
        noInternetProgressDialog = Dialog(this)
        try {
            // The non-null assertions stay inside the try, so a missing window is swallowed here
            // rather than crashing.
            noInternetProgressDialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }

        noInternetProgressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        noInternetProgressDialog?.setContentView(R.layout.dialog_no_internet)

        try {
            noInternetProgressDialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        } catch (ignored: Exception) {
        }


        val tryAgainButton = noInternetProgressDialog?.findViewById<TextView>(R.id.tryAgainButton)
        val dismissIcon = noInternetProgressDialog?.findViewById<ImageView>(R.id.dismissIcon)

        dismissIcon?.setOnClickListener { onNoInternetDismissClick(it) }
        tryAgainButton?.setOnClickListener { onOpenWifiSettingsClick(it) }

        // Neither back nor an outside touch closes this dialog; only the dismiss icon or the
        // try-again button do.
        noInternetProgressDialog?.setCancelable(false)
        noInternetProgressDialog?.setCanceledOnTouchOutside(false)
        noInternetProgressDialog?.show()
    }

    /**
     * The dialog is dismissed before the system Wi-Fi settings screen opens, and this activity
     * stays underneath it.
     */
    private fun onOpenWifiSettingsClick(view: View?) {
        if (noInternetProgressDialog != null) {
            noInternetProgressDialog!!.dismiss()
        }
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun onNoInternetDismissClick(view: View?) {
        if (noInternetProgressDialog != null) {
            noInternetProgressDialog!!.dismiss()
        }
    }

    private fun setSuccessFullDialogListener() {
        chanelsBinding.dismissButton.setOnClickListener { onSuccessDialogDismissClick(it) }
        chanelsBinding.successButton.setOnClickListener { onSuccessDialogAnimatedClick(it) }
        // A TextView scrolls as a marquee only while it is selected, if the layout sets marquee
        // ellipsizing.
        chanelsBinding.subtitleText.isSelected = true

        chanelsBinding.titleText.isSelected = true

    }

    /**
     * Opens the after-purchase dialog even when the panel was already hidden.
     */
    private fun onSuccessDialogDismissClick(view: View?) {
        if (chanelsBinding.successDialog.visibility == View.VISIBLE) {
            chanelsBinding.successDialog.visibility = View.GONE
        }

        NavigationHelper.openAfterPurchaseDialog(this)
    }

    private fun onSuccessDialogAnimatedClick(view: View?) {
        if (chanelsBinding.successDialog.visibility == View.VISIBLE) {
            chanelsBinding.successDialog.visibility = View.GONE
        }
        val anim = AnimationUtils.loadAnimation(this@ChannelActivity, R.anim.slide_down)
        chanelsBinding.successDialog.setAnimation(anim)
    }

    /**
     * Reveals the success panel that is part of this layout and sets the slide_up animation on it.
     */
    fun openAppPremiumSuccessful() {
        chanelsBinding.successDialog.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this@ChannelActivity, R.anim.slide_up)
        chanelsBinding.successDialog.setAnimation(anim)
    }

    /**
     * state and its message must be non-null, because the non-null assertion throws otherwise.
     */
    fun onPurchaseStateChanged(state: PremiumState?) {
        val message = state?.message!!
        // A successful purchase persists the flag, hides ads and shows the success panel. Because
        // the shown flag is persisted, the panel appears at most once across launches.
        if (message.contains("Successfully Purchased")) {
            // Make sure to check if the preference helper is not null before accessing it
            if (myPrefHelper != null) {
                // Mark purchase as successful and disable ads
                PremiumPrefs.setAppPurchased(true)
            }
            chanelsBinding.adContainer.visibility = View.GONE

            // After marking purchase as successful, show a success dialog
            if (myPrefHelper != null && !PremiumPrefs.isDialogShown()) {
                openAppPremiumSuccessful()
                // Mark dialog as shown to avoid showing it again
                if (myPrefHelper != null) {
                    PremiumPrefs.setDialogShown(true)
                }
            }
        } else if (StringUtils.matches(
                "Already owned this product! No need to purchase",
                state.message
            )
        ) {
            // Handle case where purchase is already owned
            if (myPrefHelper != null) {
                // An already-owned product only persists the purchase flag. The ad container stays
                // as it is until the next onCreate applies the check above.
                PremiumPrefs.setAppPurchased(true)
            }
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, so purchase messages are handled only
     * while it is at least started.
     */
    private fun initPremiumScreenObserver() {
        ConnectionStatusHolder.status.observe(this) { message ->
            this.onPurchaseStateChanged(state = message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue applies the null later on the main thread, after this activity's observer has
        // been removed on destroy, so only observers added afterwards see it.
        viewModel.matchedChannels.postValue(null)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping happens before the context is attached, so resources read later, such as the
        // title string in onCreate, use the wrapped language. A null newBase is passed through
        // unchanged.
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

}
