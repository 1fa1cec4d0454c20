/*
 * Sets up the process on application creation: it installs StrictMode policies for threads, the VM
 * and fragments, and configures XLog to print to logcat and to a file in the cache directory. It
 * then starts Koin with modules loaded through CallbackDispatcher and initializes the AppsFlyer
 * SDK. The file printer is built lazily and first touched by initializeLogger, which onCreate
 * calls before Koin starts. The thread policy logs every violation except disk reads and writes,
 * while VM violations also end the process.
 */
package app.setup

import android.os.Build
import android.os.StrictMode
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.multidex.MultiDexApplication
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.PatternFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.pelvalix.mirroring.cast.tv.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

abstract class BaseApp : MultiDexApplication() {
    /**
     * Built on first access, which is the XLog.init call. It writes one file in cacheDir, named
     * after this instance's hash code as a decimal string, with each line in the form date,
     * level/tag: message.
     */
    private val loggerConfig by lazy {
        FilePrinter.Builder(cacheDir.absolutePath)
            .fileNameGenerator(ChangelessFileNameGenerator(hashCode().toString()))
            // Log files older than one day are removed
            .cleanStrategy(FileLastModifiedCleanStrategy(86400000L))
            .flattener(PatternFlattener("{d} {l}/{t}: {m}"))
            .build()
    }

    /**
     * NONE skips synchronization, so the first read must come from a single thread; concurrent
     * first reads could each run the initializer.
     */
    private val sharedPrefs by lazy(LazyThreadSafetyMode.NONE) {
        getSharedPreferences("logging.xml", MODE_PRIVATE)
    }

    override fun onCreate() {
        super.onCreate()
        // The coroutines library reads this property once when its classes load, so it is set
        // before any coroutine runs to turn on debug mode, which adds coroutine names to thread
        // names.
        System.setProperty("kotlinx.coroutines.debug", "on")

        // Enable StrictMode
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .permitDiskReads()
                .permitDiskWrites()
                .penaltyLog()
                .build()
        )

        // Detects leaked SQLite objects and, on newer versions, content URIs shared without
        // permission; penaltyDeath ends the process after the violation is logged.
        val vmPolicyBuilder = StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()

        // detectContentUriWithoutPermission exists only from API 26 (Android 8.0), which is why it
        // sits behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vmPolicyBuilder.detectContentUriWithoutPermission()
        }
        vmPolicyBuilder
            .penaltyLog()
            .penaltyDeath()
        StrictMode.setVmPolicy(vmPolicyBuilder.build())
        // Becomes the policy for every FragmentManager that has none of its own; no penalty is
        // added to this builder.
        FragmentStrictMode.defaultPolicy = FragmentStrictMode.Policy.Builder()
            .detectFragmentReuse()
            .detectFragmentTagUsage()
            .detectRetainInstanceUsage()
            .detectSetUserVisibleHint()
            .detectTargetFragmentUsage()
            .detectWrongFragmentContainer()
            .build()

        // Runs before startKoin, so XLog is configured before anything created during startup can
        // log through it.
        initializeLogger()

        startKoin {
            // Registers this application as the Android Context that Koin passes to its
            // definitions.
            androidContext(this@BaseApp)
            // Loads mainModule and the settings module (FeatureModules), as the dispatcher's id 7 does.
            app.callbacks3.CallbackDispatcher(this@BaseApp, 7).invoke(this)
        }
        // The SDK key comes from a string resource; all four listener callbacks are empty, so
        // conversion and attribution results arrive and are dropped.
        val afDevKey = getString(R.string.af_dev_key)
        AppsFlyerLib.getInstance().init(afDevKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(error: String?) {
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            }

            override fun onAttributionFailure(error: String?) {
            }
        }, this)
    }

    // Koin's context is process-wide; it is released with the application that started it.
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Logs at every level under one tag, sent to logcat through AndroidPrinter and to the file
     * printer above; reading loggerConfig here is what builds that printer.
     */
    private fun initializeLogger() {
        val logConfig = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("SSApp")
            .build()
        XLog.init(
            logConfig,
            AndroidPrinter(true),
            loggerConfig
        )
    }
}
