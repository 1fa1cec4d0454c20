/*
 * Shows the devices the injected CastViewModel discovers, and when the user taps one it plays a
 * connecting and then connected animation. It then stores that device on the view model and
 * finishes with RESULT_OK. Network state is checked from four places: a ConnectivityManager
 * callback, onResume, the avatar click and onCreate's registration. Each check tests cellular
 * first, then missing Wi-Fi or network, which open blocking dialogs; a usable Wi-Fi connection
 * restarts discovery by releasing, clearing and reinitialising casting. Premium flags and
 * ConnectionStatusHolder updates decide whether the ad banner and footer stay visible and whether
 * the success card appears. Casting is released in onStop and brought back in onStart through the
 * castReleased flag.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.device.ConnectableDevice
import com.pelvalix.mirroring.cast.tv.R

import org.koin.android.ext.android.inject


import app.ads.AdBannerLoader
import app.media.ui.DeviceAdapter
import app.dialog.BaseActivity
import app.cast2.CastState
import app.cast2.CastViewModel
import app.cast2.ConnectableDeviceItem
import app.ui.binding.DetailScreenBinding
import app.events.AppEventHolder
import app.callbacks3.DeviceList
import app.navigation.NavigationHelper
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.PremiumState
import app.pro.MainOfferDialog
import app.pro.YearlyPlanDialog
import app.util.StringUtils

class IptvDiscoveryScreen : BaseActivity() {

    /**
     * Only ever tested for null; every premium check calls static PremiumPrefs methods, so the
     * checks pass only after onCreate assigns this.
     */
    private var prefHelper: PremiumPrefs? = null
    /**
     * Refers to the view model's own devices list, so resetDeviceListOnAvailable clears that list
     * in place before posting it.
     */
    private lateinit var deviceList: DeviceList
    private var mDevicesAdapter: DeviceAdapter? = null
    /**
     * The internet dialog; openInternetDialog replaces it on each call, and onNetworkAvailable
     * dismisses it once Wi-Fi is back.
     */
    var progressDialog: Dialog? = null
    /**
     * The cellular-data dialog; handled the same way as progressDialog but built by
     * isDataConnected.
     */
    var dataProgressDialog: Dialog? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var binding: DetailScreenBinding? = null
    /**
     * True between onStop and the next onStart, so onStart reinitialises casting only after a
     * release.
     */
    private var castReleased = false

    /**
     * Resolved lazily through Koin on first access, which is the initCast call in onCreate.
     */
    private val castViewModel: CastViewModel by inject()

    companion object {
        var path: String? = null
    }

    /**
     * The offer appears only when the retry counter equals the stored count; resetting the counter
     * to 0 means it must climb back to that count before the offer shows again.
     */
    private fun showMainOfferIfNeeded() {
        if (prefHelper != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    /**
     * Builds a full-screen, non-cancelable dialog; after 3 s it switches to the tick animation,
     * and 2 s later the result is delivered, so a tap takes about 5 s to finish the screen.
     */
    private fun connectionProgress(device: ConnectableDevice) {
        val progressDialog = Dialog(this)
        try {
            progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: java.lang.Exception) {
        }
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.layout_media_device_dialog)
        try {
            progressDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (ignored: java.lang.Exception) {
        }
        // The layout must contain lottieView and textTV, or these non-null assertions throw.
        val lottieAnimation = progressDialog.findViewById<LottieAnimationView>(R.id.lottieView)!!
        val connecting = progressDialog.findViewById<TextView>(R.id.textTV)!!
        Handler(Looper.getMainLooper()).postDelayed({
            startConnectionAnimation(lottieAnimation, connecting, this, progressDialog, device)
        }, 3000)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
    }

    private fun startConnectionAnimation(
        lottieAnimation: LottieAnimationView,
        connecting: TextView,
        activity: Activity,
        progressDialog: Dialog,
        device: ConnectableDevice
    ) {
        lottieAnimation.setAnimation(R.raw.green_tick)
        lottieAnimation.playAnimation()
        // A repeat count of 0 makes the tick play once instead of looping.
        lottieAnimation.repeatCount = 0
        connecting.text = activity.getString(R.string.connected_string)
        Handler(Looper.getMainLooper()).postDelayed({
            onConnectFinished(progressDialog, activity, device)
        }, 2000)
    }

    /**
     * Dismisses the dialog, then records the device on the view model; the result Intent carries
     * only the fixed "result" = "done" marker, not the device.
     */
    private fun onConnectFinished(
        progressDialog: Dialog, activity: Activity, device: ConnectableDevice
    ) {
        progressDialog.dismiss()
        castViewModel.connectedDevice = device


        val data = Intent()
        data.putExtra("result", "done")
        setResult(RESULT_OK, data)
        finish()
    }


    /**
     * The binding is inflated first because every listener and the RecyclerView setup below reach
     * views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        castViewModel.initCast()

        // A yearly plan dialog is offered only when the app is neither purchased nor purchased
        // forever, prefHelper is set, and the premium is not modified. It also needs either the
        // try-now flag or a subscription type other than "screen_mirroring_annually". Because
        // prefHelper is set further down, an event arriving before that does nothing.
        AppEventHolder.listener = { isKeepClickedOnTryNowButton, subscriptionType ->
            if ((!(prefHelper != null && PremiumPrefs.isAppPurchased()))
                && (!(prefHelper != null && PremiumPrefs.isAppPurchasedForever()))
                && (prefHelper != null && !PremiumPrefs.isModifiedPremium())
            ) {
                if ((isKeepClickedOnTryNowButton || subscriptionType != "screen_mirroring_annually")) {
                    YearlyPlanDialog(this).showYearlyDialog(this, 10, false, false)
                }
            }
        }

        // Cellular is tested first, so while isCellularConnected is true the data dialog wins;
        // discovery restarts only when Wi-Fi and the network both pass.
        binding?.avatarImage?.setOnClickListener {
            if (AppUtils.isCellularConnected(this)) {
                isDataConnected()
            } else if (!AppUtils.isWifiConnected(this)) {
                openInternetDialog()
            } else if (!AppUtils.isNetworkAvailable(this)) {
                openInternetDialog()
            } else if (AppUtils.isWifiConnected(this)) {
                // SEARCHING is set before the reset so the devicesLiveData observer accepts the
                // emptied list and later results.
                castViewModel.setConnectionState(CastState.SEARCHING)
                resetDeviceListOnAvailable(this)
            }
        }
        binding?.closeButton?.setOnClickListener { finish() }

        deviceList = castViewModel.devices
        initRecyclerView()
        // Assigned after the click handlers exist; they read prefHelper at click time, so they see
        // it set.
        prefHelper = PremiumPrefs.getInstance(this)
        // Connected, non-premium users get the banner after a 3 s delay; everyone else has the
        // banner container and footer hidden at once.
        if (AppUtils.isConnected(this) && prefHelper != null && !PremiumPrefs.isAppPurchased() && prefHelper != null && !PremiumPrefs.isAppPurchasedForever()
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                showHintOverlay(this)
            }, 3000)
        } else {
            binding?.frameContainer?.visibility = View.GONE
            binding?.footerLayout?.visibility = View.GONE
        }
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Network callbacks arrive off the main thread, so both handlers hop to the UI thread
        // before touching dialogs or views.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                    runOnUiThread {
                        onNetworkAvailable(this@IptvDiscoveryScreen)
                    }



            }

            override fun onLost(network: Network) {

                runOnUiThread {
                    onLostNetwork(this@IptvDiscoveryScreen)
                }

            }
        }
        // Registered here and unregistered in onDestroy, so the callback lives for the whole
        // activity lifetime.
        registerCallback()
        initPremiumScreenObserver()
        setSuccessFullDialogListener()
        // Runs last because it requires prefHelper to be non-null.
        showMainOfferIfNeeded()
    }

    /**
     * Cellular opens the data dialog, missing Wi-Fi opens the internet dialog, and Wi-Fi dismisses
     * whichever of the two dialogs is showing.
     */
    private fun onNetworkAvailable(activity: IptvDiscoveryScreen) {
        if (AppUtils.isCellularConnected(activity)) {
            activity.isDataConnected()
        } else if (!AppUtils.isWifiConnected(activity)) {
            activity.openInternetDialog()
        } else if (AppUtils.isWifiConnected(activity)) {
            activity.runOnUiThread {
                activity.progressDialog?.dismiss()
                activity.dataProgressDialog?.dismiss()
            }
        } else if (!AppUtils.isNetworkAvailable(activity)) {
            activity.openInternetDialog()
        } else if (AppUtils.isWifiConnected(activity)) {
            activity.castViewModel.setConnectionState(CastState.SEARCHING)
            activity.runOnUiThread {
                resetDeviceListOnAvailable(activity)
            }
        }
    }

    /**
     * Release comes before clearing and initCast comes last, so discovery restarts from an empty
     * list. postValue delivers the cleared list on the main thread, where the observer applies it
     * only in SEARCHING state.
     */
    private fun resetDeviceListOnAvailable(activity: IptvDiscoveryScreen) {
        activity.castViewModel.release()
        activity.deviceList.clear()
        activity.mDevicesAdapter?.clear()
        activity.castViewModel.devicesLiveData.postValue(activity.deviceList)
        activity.castViewModel.initCast()
    }

    /**
     * Unlike onNetworkAvailable, a lost network with Wi-Fi still up restarts discovery rather than
     * only dismissing dialogs.
     */
    private fun onLostNetwork(activity: IptvDiscoveryScreen) {
        if (AppUtils.isCellularConnected(activity)) {
            activity.isDataConnected()
        } else if (!AppUtils.isWifiConnected(activity)) {
            activity.openInternetDialog()
        } else if (!AppUtils.isNetworkAvailable(activity)) {
            activity.openInternetDialog()
        } else if (AppUtils.isWifiConnected(activity)) {
            activity.castViewModel.setConnectionState(CastState.SEARCHING)
            activity.runOnUiThread {
                resetDeviceListOnAvailable(activity)
            }
        }
    }

    /**
     * Any dialog still showing is dismissed before a new one replaces it, so at most one data
     * dialog from this field is on screen.
     */
    fun isDataConnected() {
        if (dataProgressDialog != null && dataProgressDialog!!.isShowing) {
            dataProgressDialog?.dismiss()
        }
        dataProgressDialog = Dialog(this)
        try {
            dataProgressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: java.lang.Exception) {
        }
        dataProgressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dataProgressDialog?.setContentView(R.layout.internet_dialog)
        try {
            dataProgressDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (ignored: java.lang.Exception) {
        }
        val okbutton = dataProgressDialog?.findViewById<TextView>(R.id.settings)
        val cancelbutton = dataProgressDialog?.findViewById<ImageView>(R.id.cancel)
        // Cancel closes the whole screen, not just the dialog.
        cancelbutton?.setOnClickListener {
            finish()
            dataProgressDialog?.dismiss()
        }
        // Sends the user to Wi-Fi settings; onResume checks the network again when they return.
        okbutton?.setOnClickListener {
            dataProgressDialog?.dismiss()
            val myIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(myIntent)
        }
        // Back and outside taps are blocked, so only the two buttons or a Wi-Fi callback close
        // this dialog.
        dataProgressDialog?.setCancelable(false)
        dataProgressDialog?.setCanceledOnTouchOutside(false)
        dataProgressDialog?.show()
    }

    private fun initPremiumScreenObserver() {
        // Observed with this activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        ConnectionStatusHolder.status
            .observe(this) { onPremiumStateChanged(it) }
    }

    /**
     * A message containing "Successfully Purchased" marks the app purchased and hides the banner
     * and footer. The success card is shown only once, guarded by the dialog-shown flag. An
     * "Already owned" message only sets the purchased flag and leaves the banner as it is.
     */
    fun onPremiumStateChanged(it: PremiumState?) {
                val message = it?.message
                if (Regex("Successfully Purchased").containsMatchIn(message!!)) {
                    if (prefHelper != null) PremiumPrefs.setAppPurchased(true)
                    binding?.frameContainer?.visibility = View.GONE
                    binding?.footerLayout?.visibility = View.GONE
                    if (prefHelper != null && !PremiumPrefs.isDialogShown()) {
                        openAppPremiumSuccessful()
                        if (prefHelper != null) PremiumPrefs.setDialogShown(true)
                    }
                } else if (StringUtils.contains(
                        "Already owned this product! No need to purchase",
                        message
                    )
                ) {
                    if (prefHelper != null) {
                        PremiumPrefs.setAppPurchased(true)
                    }
                }
    }

    /**
     * Both buttons hide the success card; the info button also navigates back through
     * NavigationHelper.
     */
    private fun setSuccessFullDialogListener() {
        binding?.infoLayout?.setOnClickListener {
            if (binding?.cardLayout?.visibility == View.VISIBLE) {
                binding?.cardLayout?.visibility = View.GONE
            }
            NavigationHelper.goBack(this)
        }
        binding?.actionLayout?.setOnClickListener {
            if (binding?.cardLayout?.visibility == View.VISIBLE) {
                binding?.cardLayout?.visibility = View.GONE
            }
            binding?.cardLayout?.animation =
                AnimationUtils.loadAnimation(this, R.anim.scale_animation)
        }
        binding?.dateText?.isSelected = true
        binding?.subtitleText?.isSelected = true
    }

    /**
     * Makes the success card visible with the scale animation.
     */
    fun openAppPremiumSuccessful() {
        binding?.cardLayout?.visibility = View.VISIBLE
        binding?.cardLayout?.animation =
            AnimationUtils.loadAnimation(this, R.anim.scale_animation)
    }

    private fun initRecyclerView() {
        binding?.listView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding?.listView?.layoutManager = layoutManager
        // The adapter starts with an empty DeviceList and is filled by the observer below.
        mDevicesAdapter = DeviceAdapter(DeviceList()) { position ->
            val it = mDevicesAdapter!!.mDevicesList[position]
            // Both branches act the same way. An item that is a ConnectableDeviceItem with a
            // device starts connectionProgress, one without a device shows a toast, and any other
            // item type is ignored.
            if ((prefHelper != null && PremiumPrefs.isAppPurchased())
                || (prefHelper != null && PremiumPrefs.isAppPurchasedForever())
            ) {
                if (it is ConnectableDeviceItem) it.device?.let { it1 ->
                    connectionProgress(it1)
                } ?: run {
                    Toast.makeText(
                        this, getString(R.string.no_device_found), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                if (it is ConnectableDeviceItem) it.device?.let { it1 ->
                    connectionProgress(it1)
                } ?: run {
                    Toast.makeText(
                        this, getString(R.string.no_device_found), Toast.LENGTH_SHORT
                    ).show()
                }
            }


        }
        binding?.listView?.adapter = mDevicesAdapter

        // List updates are applied only while the state is SEARCHING; posts in any other state are
        // dropped, and a null list throws at checkNotNull.
        castViewModel.devicesLiveData.observe(this) { deviceItems ->

            when (castViewModel.connectionState.value) {
                CastState.SEARCHING -> {

                    checkNotNull(deviceItems)
                    mDevicesAdapter?.replaceDevices(deviceItems)
                }
                else -> {

                }
            }
        }
    }

    private fun registerCallback() {
        // Only networks with the INTERNET capability trigger onAvailable and onLost.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        networkCallback?.let { connectivityManager?.registerNetworkCallback(networkRequest, it) }
    }

    private fun unregisterCallback() {
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterCallback()
    }

    /**
     * Same structure as isDataConnected, but uses the connection_internet layout and the
     * progressDialog field.
     */
    fun openInternetDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        progressDialog = Dialog(this)
        try {
            progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: java.lang.Exception) {
        }
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.connection_internet)
        try {
            progressDialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (ignored: java.lang.Exception) {
        }
        val okbutton = progressDialog?.findViewById<TextView>(R.id.settings)
        val cancelbutton = progressDialog?.findViewById<ImageView>(R.id.cancel)
        cancelbutton?.setOnClickListener {
            finish()
            progressDialog?.dismiss()
        }
        okbutton?.setOnClickListener {
            progressDialog?.dismiss()
            val myIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(myIntent)
        }
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    /**
     * Rechecked each time the screen returns, for example from Wi-Fi settings; a working Wi-Fi
     * connection needs no action here.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isCellularConnected(this)) {
            isDataConnected()
        } else if (!AppUtils.isWifiConnected(this)) {
            openInternetDialog()
        } else if (!AppUtils.isNetworkAvailable(this)) {
            openInternetDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is false on the first start, so this does not repeat the initCast already done
        // in onCreate.
        if (castReleased) {
            castViewModel.initCast()
            castReleased = false
        }
    }

    /**
     * Stopping releases casting; onStart initializes it again when the screen comes back.
     */
    override fun onStop() {
        super.onStop()
        castViewModel.release()
        castReleased = true
    }

    /**
     * Loads the banner into frameContainer, also passing titleText; it is called only from the
     * delayed post in onCreate.
     */
    private fun showHintOverlay(activity: IptvDiscoveryScreen) {
        AdBannerLoader(activity).load(
            binding?.frameContainer, binding?.titleText
        )
    }

    /**
     * The base context is wrapped by AppUtils.wrapContextWithLanguage before the activity uses it;
     * a null context is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }


}
