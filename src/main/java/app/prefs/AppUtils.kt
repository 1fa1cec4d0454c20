/*
 * Gathers app-wide helpers on one singleton object: analytics events through Firebase Analytics,
 * connectivity checks through ConnectivityManager, locale wrapping for contexts, a one-time error
 * toast, a full-screen device dialog, and intents for policy pages, sharing and store listings.
 * The object also holds process-wide counters and a tap timestamp, so every caller reads and
 * writes the same values. Locale work runs from wrapContextWithLanguage, which reads a saved
 * language name, maps it to a code and hands it to createLocalizedContext. The device dialog hands
 * its two buttons to DialogDismissClickListener, whose action code decides whether the pause
 * callback runs.
 */
package app.prefs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.R
import com.connectsdk.device.ConnectableDevice
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog.BaseActivity
import platform.ErrorCooldownGuard
import java.util.Locale

object AppUtils {
    /**
     * Held on the singleton object, so these values live for the whole process and every screen
     * shares them.
     */
    var retryCount = 0

    var loggingEnabled = true
     var attemptCount = 0

    // Counters the screens compare with PremiumPrefs' dialog intervals before showing an offer.
    var bkcount = 0
    var actionCount = 0
    var pauseFlag = false
    private var lastTapTime = 0L

    /**
     * The event name is both the bundle key and its value, so each event carries one parameter
     * named after itself; logEvent is a plain alias.
     */
    fun logFirebaseEvent(context: Context, event: String) {
        val params = Bundle().apply {
            putString(event,event)
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
    fun logEvent(context: Context, event: String) = logFirebaseEvent(context, event)

    /**
     * The bundle holds one entry keyed by key with eventName as its value, and eventName is also
     * the logged event's name.
     */
    fun logPurchaseEvent(context: BaseActivity?, key: String, eventName: String) {
        Log.e("PurchaseTest", "$key: $eventName")
        val params = Bundle().apply {
            putString(key, eventName)
        }
        // A null context skips the analytics event here, after the log line has already been
        // written.
        FirebaseAnalytics.getInstance(context ?: return).logEvent(eventName, params)
    }
    /**
    * Shows a "Something went wrong" toast only while the shared guard flag is unset,
    * then starts the guard's thread.
    */
    fun showErrorOnce(activity: BaseActivity?) {
        // The guard is created once and kept in its static instance, so its isErrorShown flag
        // carries over between calls and a call made while it is true shows nothing.
        if (ErrorCooldownGuard.instance == null) {
            ErrorCooldownGuard.instance = ErrorCooldownGuard()
        }
        val guard = ErrorCooldownGuard.instance!!
        // A null activity shows nothing and leaves the flag untouched, though the guard has
        // already been created above.
        if (activity != null) {
            try {
                if (!guard.isErrorShown) {
                    guard.isErrorShown = true
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    ErrorGuardThread(guard).start()
                }
            } catch (e: Exception) {
            }
        }
    }
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities for it gives false; otherwise only Wi-Fi and
        // cellular transports count as available.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * str becomes the title and the device's friendly name fills the name field; the layout must
     * contain all four ids, since each lookup is forced non-null.
     */
    fun showConnectedDialog(appCompatActivity: Activity, device: ConnectableDevice,str:String) {
        val dialog = Dialog(appCompatActivity)
        try {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_tv_found)

        // Make the dialog full screen
        try {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
        }

        val btnCross: ImageView = dialog.findViewById<ImageView>(R.id.btnCrossMirroringConnect)!!
        val tvName: TextView = dialog.findViewById<TextView>(R.id.tvNameMirroringConnect)!!
        val tvConnect: TextView = dialog.findViewById<TextView>(R.id.tvConnectMirroringConnect)!!
        val tvTitle: TextView = dialog.findViewById<TextView>(R.id.tvTitleMirroringConnect)!!

        tvName.text = device.friendlyName
        tvTitle.text = str

        // Set click listeners for cancel and connect buttons
        btnCross.setOnClickListener(DialogDismissClickListener(dialog,0))
        tvConnect.setOnClickListener(DialogDismissClickListener(dialog,1))
        // With both cancel paths off, back presses and outside taps leave the dialog open, so only
        // the cross and connect buttons close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun isInternetAvailable(context: Context): Boolean = isNetworkAvailable(context)

    fun isCellularConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network the capabilities are null, and the == true comparison
        // turns that into false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }


    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unlike the capability checks, this accepts whatever transport the active network
        // reports, as long as it is connected.
        val info: NetworkInfo? = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    fun createLocalizedContext(context: Context, languageCode: String?): Context {
        // "system" takes the first device locale from the system resources; any other value must
        // be non-null and is used as a language code, so "fr" gives Locale("fr").
        val locale: Locale = if (languageCode == "system") {
            val systemLocales = Resources.getSystem().configuration.locales
            systemLocales[0]
        } else {
            Locale(languageCode!!)
        }

        // Also changes the process default, so later Locale.getDefault calls, including the
        // fallback in wrapContextWithLanguage, return this locale.
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)

        // The returned context, not the argument, carries the new locale, so callers must use the
        // result.
        return context.createConfigurationContext(config)
    }

    fun wrapContextWithLanguage(context: Context): Context {
        val prefKey = context.resources.getString(R.string.language_key)
        val sharedPreferences =
            context.getSharedPreferences("language_prefrences", Context.MODE_PRIVATE)
        // Defaults to "en" when nothing is saved; saved display names map to codes, so "German"
        // becomes "de", while anything else, such as a stored code like "ja", passes through
        // unchanged.
        val languageName = sharedPreferences.getString(prefKey, "en")
        val mappedLanguage =
            when (languageName) {
                "English" -> "en"
                "Spanish" -> "es"
                "French" -> "fr"
                "German" -> "de"
                "Italian" -> "it"
                "Portuguese" -> "pt"
                "Russian" -> "ru"
                "Arabic" -> "ar"
                "Hindi" -> "hi"
                "Indonesian" -> "in"
                "Turkish" -> "tr"
                "Korean" -> "ko"
                else -> languageName
            }
        // An empty saved value falls back to the current default language, which an earlier
        // createLocalizedContext call may have set.
        return if (mappedLanguage!!.isNotEmpty()) {
            createLocalizedContext(context, mappedLanguage)
        } else {
            createLocalizedContext(context, Locale.getDefault().language)
        }
    }
    fun wrapContext(context: Context): Context = wrapContextWithLanguage(context)

    fun showToast(context: Context, message: String){
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            Log.d("TAG", "showToast: ${e.message}")
        }
    }
    fun openPrivacyPolicy(context: Context) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://apps.example/privacy_policy.html")
            )
            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            // The fallback starts the view intent only when some activity resolves it, so with no
            // handler this ends without a second exception.
            val webpage =
                Uri.parse("https://apps.example/privacy_policy.html")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }
    fun openTermsOfUse(activity: BaseActivity) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://apps.example/terms_of_use.html")
            )
            activity.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            // Same fallback as openPrivacyPolicy, resolved against the activity's package manager.
            val webpage =
                Uri.parse("https://apps.example/terms_of_use.html")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    /** True when at least one second has passed since the last tap it let through. */
    fun avoidMultipleTaps(): Boolean {
        val now = System.currentTimeMillis()
        // Example: a tap at 5000 ms passes, one at 5600 is refused since 600 < 1000, and one at
        // 6000 passes; refused taps do not move the timestamp.
        if (now - lastTapTime < 1000L) return false
        lastTapTime = now
        return true
    }

    /** Closes the dialog, and the activity too when finishActivity is true. */
    fun clickBothActivity(activity: Activity, finishActivity: Boolean, dialog: Dialog?) {
        // Errors from dismiss are swallowed, so the activity still finishes when asked.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        if (finishActivity) activity.finish()
    }

    fun shareApp(context: Context) {
        // The shared text is a store link built from this app's package name; with no target app,
        // a toast explains it.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        }
        try {
            context.startActivity(Intent.createChooser(intent, "Share via"))
        } catch (e: ActivityNotFoundException) {
            showToast(context, "No app found to share")
        }
    }

    fun rateApp(context: Context) {
        try {
            // Tries the store app's market scheme first, then the web listing for the same package
            // when no app handles that scheme.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
        }
    }

    fun moreApps(context: Context) {
        try {
            // The app_name string is used as the publisher name in the store search.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getString(R.string.app_name))))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + context.getString(R.string.app_name))))
        }
    }

    val storagePermissions =
        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
}
