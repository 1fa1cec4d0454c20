/*
 * Shows the cast devices that a shared CastViewModel discovers, lets the user pick one, and warns
 * when the network is unsuitable. onCreate reads the intent extras, starts casting with initCast,
 * binds a DeviceAdapter to devicesLiveData and registers a network callback that onDestroy
 * unregisters. onStop releases the cast session and sets castReleased, and onStart starts it again
 * only when that flag is set, so initCast and release stay paired. onResume picks between two
 * full-screen dialogs. The companion's showConnectingDialog shows a blocking dialog and posts a
 * task to run after 3 seconds.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.ActivityCallback
import app.callbacks2.FunctionObserver
import app.callbacks2.PurchaseObserver
import app.callbacks3.DeviceList
import app.cast.player.DiscoveryDeviceCallback
import app.cast.player.DiscoveryRunnable
import app.cast2.CastViewModel
import app.dialog.BaseActivity
import app.events.AppEventHolder
import app.media.ui.DeviceAdapter
import app.network.AppConstants
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.ui.binding.DetailScreenBinding
import app.prefs.AppUtils
import app.prefs.Registry
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.mediation.h_2
import com.connectsdk.device.ConnectableDevice
import com.pelvalix.mirroring.cast.tv.casttotv.R
import org.koin.android.ext.android.inject

class DiscoveryActivity : BaseActivity() {

    /**
     * Assigned from PremiumPrefs.getInstance in onCreate; its non-null check gates both the
     * delayed runnable and the offer dialog.
     */
    var connectionHelper: PremiumPrefs? = null

    lateinit var binding: DetailScreenBinding
    // RecyclerView variables
    lateinit var deviceAdapter: DeviceAdapter
    val viewModel: CastViewModel by inject()
    private var position = 0
    /**
     * Falls back to "video" when the "type" extra is absent.
     */
    private var mediaType: String = "video"
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private lateinit var connectivityManager: ConnectivityManager
    var noWifiDialog: Dialog? = null
    var noDataDialog: Dialog? = null
    lateinit var deviceList: DeviceList
    var browserCasting: Boolean = false
    /**
     * Stays false through the first onStart, because onCreate has already called initCast; only a
     * prior onStop makes onStart call it again.
     */
    private var castReleased = false

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "pos" extra falls back to 0; the value indexes Registry.entries just below.
        position = intent?.getIntExtra("pos", 0) ?: 0
        browserCasting = intent.getBooleanExtra("browser_casting", false)

        mediaType = intent?.getStringExtra("type") ?: "video"

        // A position outside the list or an entry that is not a PhotoItem throws and is ignored,
        // leaving selectedTitle at its previous value. For example, pos 5 with 3 entries raises
        // IndexOutOfBoundsException and nothing changes.
        try {
            val list = Registry.entries
            if (list.isNotEmpty()) selectedTitle = (list[position] as PhotoItem).path
        } catch (_: Exception) {
        }

        viewModel.initCast()
        AppEventHolder.listener = ActivityCallback(this, 4)

        binding.avatarImage.setOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        deviceList = viewModel.devices
        viewModel.connectionState.value
        fun initRecyclerView() {
            binding.listView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this)
            binding.listView.layoutManager = layoutManager

            // The adapter starts empty, and a tap passes the row index. The device is read from
            // mDevicesList at tap time, so it reflects the adapter's current contents.
            deviceAdapter = DeviceAdapter(DeviceList()) {
                DiscoveryDeviceCallback(this, 0).invoke(deviceAdapter.mDevicesList[it])
            }
            binding.listView.adapter = deviceAdapter
        }

        initRecyclerView()

        viewModel.devicesLiveData.observe(this, FunctionObserver(5, DiscoveryDeviceCallback(this, 1)))
        connectionHelper = PremiumPrefs.getInstance(this)
        // The runnable is posted 3000 ms later only when online, with a PremiumPrefs instance and
        // neither purchase flag set; in every other case the frame and footer are hidden
        // immediately.
        if (AppUtils.isConnected(this) && connectionHelper != null && !PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
            Handler(Looper.getMainLooper()).postDelayed(DiscoveryRunnable(this, 0), 3000)
        } else {
            binding.frameContainer.visibility = View.GONE
            binding.footerLayout.visibility = View.GONE

        }

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = AppConstants(this, 2)

        // Only the internet capability is required, so cellular networks match this request as
        // well as Wi-Fi.
        val wifiRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // connectivityManager is lateinit and assigned just above; onDestroy relies on onCreate
        // having reached this point.
        networkCallback?.let { connectivityManager.registerNetworkCallback(wifiRequest, it) }

        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 7))
        binding.infoLayout.setOnClickListener { launchMainActivity() }
        binding.actionLayout.setOnClickListener { launchMainActivity() }
        binding.dateText.isSelected=true
        binding.subtitleText.isSelected=true

        // Show the prompt once the action counter reaches the stored interval, then restart counting
        if (connectionHelper != null && AppUtils.actionCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.actionCount = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered here to match the registration in onCreate.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    override fun onResume() {
        super.onResume()
        // Cellular is checked first, so a cellular connection shows the no-data dialog even if
        // Wi-Fi is up. Otherwise the no-Wi-Fi dialog appears when Wi-Fi is off or no network is
        // available.
        when {
            AppUtils.isCellularConnected(this) -> isDataConnected()
            else -> when {
                !AppUtils.isWifiConnected(this) -> showNoWifiDialog()
                !AppUtils.isNetworkAvailable(this) -> showNoWifiDialog()
            }
        }

    }



    override fun onStop() {
        super.onStop()
        // Released on every stop; onStart initializes it again when returning from the background.
        viewModel.release()
        castReleased = true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (castReleased) {
            viewModel.initCast()
            castReleased = false
        }
    }

    companion object {
        @JvmField var selectedTitle: String? = null

        /**
         * Builds a transparent, untitled, full-screen dialog that cannot be cancelled. After 3000
         * ms it hands the animation view, the text view, the activity, the dialog and the device
         * to a posted task.
         */
        fun showConnectingDialog(activity: DiscoveryActivity, selectedDevice: ConnectableDevice) {
            val connectingDialog = Dialog(activity)
            connectingDialog.window?.let {
                try {
                    // Failures while styling the window are swallowed, so the dialog still shows
                    // with default styling.
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                } catch (_: Exception) {

                }
            }
            // requestWindowFeature must be called before setContentView, or Android throws.
            connectingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            connectingDialog.setContentView(R.layout.dialog_connecting)
            connectingDialog.window?.let {
                try {
                    it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } catch (_: Exception) {
                }
            }

            val lottieView: LottieAnimationView = connectingDialog.findViewById(R.id.ripple_back)
            val connectingText: TextView = connectingDialog.findViewById(R.id.connectingText)

            Handler(Looper.getMainLooper()).postDelayed(
                h_2(lottieView, connectingText, activity, connectingDialog, selectedDevice, 6), 3000)


            // Neither back nor an outside tap closes it, so only code can dismiss it.
            connectingDialog.setCancelable(false)
            connectingDialog.setCanceledOnTouchOutside(false)
            connectingDialog.show()
        }
    }


    /**
     * Sets AppUtils.pauseFlag before starting the screen, with the "from" extra set to
     * "main_screen".
     */
    private fun launchMainActivity() {
        val intent = Intent(this, MainOfferDialog::class.java)
        intent.putExtra("from", "main_screen")
        AppUtils.pauseFlag = true
        startActivity(intent)
    }



    /**
     * Any visible previous dialog is dismissed and replaced, so repeated onResume calls never
     * stack dialogs. The close icon dismisses the dialog and finishes the activity. The settings
     * button dismisses it, first opening the Wi-Fi settings screen if Wi-Fi is still off.
     */
    fun showNoWifiDialog() {

        // Checking isShowing avoids dismissing a dialog that is already gone.
        noWifiDialog?.let { if (it.isShowing) it.dismiss() }
        noWifiDialog = Dialog(this)
        noWifiDialog?.window?.let {
            try {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (_: Exception) {

            }
        }
        noWifiDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        noWifiDialog?.setContentView(R.layout.dialog_no_wifi)
        noWifiDialog?.window?.let {
            try {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } catch (_: Exception) {
            }
        }


        val wifiSettingsButton = noWifiDialog?.findViewById<TextView>(R.id.wifiSettingsButton)
        val closeButton = noWifiDialog?.findViewById<ImageView>(R.id.iconImage)

        closeButton?.setOnClickListener {

            noWifiDialog?.dismiss()
            finish()
        }
        wifiSettingsButton?.setOnClickListener {
            if (AppUtils.isWifiConnected(this)) {
                noWifiDialog?.dismiss()

            } else {

                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
                noWifiDialog?.dismiss()
            }

        }

        noWifiDialog?.setCancelable(false)
        noWifiDialog?.setCanceledOnTouchOutside(false)

        noWifiDialog?.show()
    }

    /**
     * Returns nothing; it shows the no-data dialog and mirrors showNoWifiDialog with its own field
     * and layout. Its buttons also behave the same way, with the settings button opening Wi-Fi
     * settings.
     */
    fun isDataConnected() {

        noDataDialog?.let { if (it.isShowing) it.dismiss() }
        noDataDialog = Dialog(this)
        noDataDialog?.window?.let {
            try {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (_: Exception) {

            }
        }
        noDataDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        noDataDialog?.setContentView(R.layout.dialog_no_data)
        noDataDialog?.window?.let {
            try {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } catch (_: Exception) {
            }
        }


        val wifiSettingsButton = noDataDialog?.findViewById<TextView>(R.id.wifiSettingsButton)
        val closeButton = noDataDialog?.findViewById<ImageView>(R.id.iconImage)

        closeButton?.setOnClickListener {

            noDataDialog?.dismiss()
            finish()
        }
        wifiSettingsButton?.setOnClickListener {
            if (AppUtils.isWifiConnected(this)) {
                noDataDialog?.dismiss()

            } else {

                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
                noDataDialog?.dismiss()
            }

        }

        // Like the other dialogs, it can be closed only through its two buttons.
        noDataDialog?.setCancelable(false)
        noDataDialog?.setCanceledOnTouchOutside(false)

        noDataDialog?.show()
    }
}
