/*
 * Routes each received broadcast to one target object, choosing the handling branch from an
 * integer kind fixed at construction. The target is held as Any and cast to whatever type the
 * chosen branch expects, so a kind paired with a target of another type fails with a
 * ClassCastException when a broadcast arrives. The secondary constructors bind four target types
 * to their kinds; every other kind must be passed to the primary constructor. Connectivity
 * handling relies on connectionCode to reduce the active network to a small integer before handing
 * it on.
 */
package app.dialog

import ad.core.Refresher
import androidx.activity.d_2
import android.util.Log
import com.google.android.play.core.install.zza
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import java.util.Objects
import appupdate.AppUpdateManagerImpl.ListenerRegistry
import installstate.InstallStateListener
import logging.Logger as AppLogger
import wifi.WifiStateJob
import wifi.WifiStateTracker
import kotlinx.coroutines.launch
import logformat.LogFormatter
import trackers.IntentHandler
import trackers.NetworkMonitor
import host.HandlerHost
import android.os.Build.VERSION as BuildVersion
import network.NetworkStateHandler
import network.NetworkTypeCallback
import observers.ChangeObserver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * receiverKind is a var, so changing it after registration switches the branch for later
 * broadcasts; any value not matched in onReceive, including negatives and anything above 11,
 * reaches the else branch.
 */
class DispatchReceiver(val target: Any, var receiverKind: Int) : BroadcastReceiver() {

    /**
     * Each secondary constructor pins its kind: a ListenerRegistry gets 9, and the three below get
     * 7, 6 and 8, matching the branches that cast to those types.
     */
    constructor(registry: ListenerRegistry) : this(registry, 9)

    constructor(refresher: Refresher) : this(refresher, 7)

    constructor(host: HandlerHost) : this(host, 6)

    constructor(handler: NetworkStateHandler) : this(handler, 8)

    /**
     * context and intent may be null here; some branches skip quietly on null while others use !!,
     * which throws.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.receiverKind) {
            0 -> {
                (this.target as BroadcastCallback).onBroadcast()
                return
            }
            1 -> {
                (this.target as ChangeObserver).onChange()
                return
            }
            2 -> {
                if ("android.media.VOLUME_CHANGED_ACTION" == intent!!.action!!) {
                    val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                    if (streamType == 3) {
                        val volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1)
                        if (volume >= 0) {
                            Objects.requireNonNull(this.target)
                            throw NullPointerException()
                        }
                    }
                }
                return
            }
            3 -> {
                // A null intent is dropped without calling the handler.
                if (intent != null) {
                    (this.target as IntentHandler).handleSupportIntent(intent)
                }
                return
            }
            4 -> {
                // Only connectivity-change broadcasts go on; the monitor reads its own current
                // state and feeds it back through update, so the intent's contents are never
                // parsed.
                if (intent != null && intent.action != null) {
                    val broadcastAction = intent.action
                    if ("android.net.conn.CONNECTIVITY_CHANGE" == broadcastAction) {
                        val tag = NetworkMonitor.TAG
                        val message = "Network broadcast received"
                        Log.d(tag, message)
                        val monitor = this.target as NetworkMonitor
                        val currentState = monitor.currentState()
                        monitor.update(currentState)
                    }
                }
                return
            }
            5 -> {
                Objects.requireNonNull(this.target)
                throw NullPointerException()
            }
            6 -> {
                val host = this.target as HandlerHost
                // The work is posted to the host's handler, so it runs later on that handler's
                // thread, after onReceive has returned.
                host.handler.post(d_2(host, 20))
                return
            }
            7 -> {
                // Skips the sticky broadcast replayed at registration, so refresh runs only for
                // broadcasts sent afterwards.
                if (!isInitialStickyBroadcast()) {
                    (this.target as Refresher).refresh()
                }
                return
            }
            8 -> {
                // context!! throws if no context is passed; a null ConnectivityManager yields code
                // 0 rather than failing.
                val connectionType = this.connectionCode(context!!.getSystemService("connectivity") as ConnectivityManager?)
                val sdkInt = BuildVersion.SDK_INT
                val stateTarget = this.target
                // Code 5 on API 31 or later is not applied here: a telephony callback is
                // registered and at once unregistered. Any RuntimeException from these steps,
                // including a failed cast when the phone service comes back null, falls back to
                // applying code 5 directly.
                if (sdkInt >= 31 && connectionType == 5) {
                    val networkStateHandler = stateTarget as NetworkStateHandler
                    try {
                        val manager = context.getSystemService("phone") as TelephonyManager
                        val callback = NetworkTypeCallback(networkStateHandler)
                        val executor = context.mainExecutor
                        manager.registerTelephonyCallback(executor, callback)
                        manager.unregisterTelephonyCallback(callback)
                        return
                    } catch (e: RuntimeException) {
                        NetworkStateHandler.applyState(5, networkStateHandler)
                        return
                    }
                }

                // All other codes, and code 5 below API 31, are applied as they are.
                NetworkStateHandler.applyState(connectionType, stateTarget as NetworkStateHandler)
                return
            }
            9 -> {
                val serviceInstance = this.target as ListenerRegistry

                // A package.name extra that differs from this app's package is logged and ignored;
                // a missing extra also counts as a mismatch, since null never equals the package
                // name.
                if (context!!.getPackageName() != intent!!.getStringExtra("package.name")) {
                    val message = "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s"
                    serviceInstance.logger.log(message, intent.getStringExtra("package.name"))
                    return
                }

                serviceInstance.logger.log("List of extras in received intent:")
                // extras!! throws when the intent carries no extras, so this branch expects a
                // populated install broadcast.
                val keyIterator = intent.extras!!.keySet().iterator()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    val args = arrayOf<Any?>(key, intent.extras!!.get(key))
                    val format = "Key: %s; value: %s"
                    serviceInstance.logger.log(format, *args)
                }

                serviceInstance.logger.log("List of extras in received intent needed by fromUpdateIntent:")
                serviceInstance.logger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                serviceInstance.logger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))

                // Absent extras default to 0, so a broadcast without install.status reads as
                // status 0 with zero byte counts.
                val installStatus = intent.getIntExtra("install.status", 0)
                val bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0L)
                val totalBytesToDownload = intent.getLongExtra("total.bytes.to.download", 0L)
                val errorCode = intent.getIntExtra("error.code", 0)
                val receivedPackageName = intent.getStringExtra("package.name")
                val installState = zza(installStatus, bytesDownloaded, totalBytesToDownload, errorCode, receivedPackageName)

                serviceInstance.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)

                // Listeners are notified from a HashSet copy taken under the registry's lock, so a
                // listener that adds or removes listeners from its callback does not disturb the
                // loop; the callbacks themselves still run while the lock is held.
                synchronized(serviceInstance) {
                    val listenerIterator = HashSet(serviceInstance.listeners).iterator()
                    while (listenerIterator.hasNext()) {
                        val listener = listenerIterator.next() as InstallStateListener
                        listener.onInstallStateUpdated(installState)
                    }
                }

                return
            }
            10 -> {
                val service = this.target as WifiStateTracker
                val label = "onReceive"
                AppLogger.log(LogFormatter.format(service, label, "Action: ${intent?.action}"))

                val intentAction = intent?.action

                if (intentAction != null) {
                    when (intentAction) {
                        "android.net.wifi.WIFI_STATE_CHANGED", "android.net.wifi.WIFI_AP_STATE_CHANGED", "android.net.conn.CONNECTIVITY_CHANGE" -> {
                            // The started flag means the job launches at most once per tracker;
                            // later state broadcasts only produce the log line.
                            if (!service.started) {
                                service.started = true
                                val job = WifiStateJob(service, null)
                                service.scope.launch { job(this) }
                                return
                            }
                        }
                        "android.intent.action.SCREEN_OFF" -> {
                            // With no callback set, screen-off broadcasts have no effect beyond
                            // the log line.
                            val callback = service.screenOffCallback
                            if (callback != null) {
                                callback.invoke()
                                return
                            }
                        }
                    }
                }
                return
            }
            // Like kind 10, except WIFI_STATE_CHANGED and CONNECTIVITY_CHANGE are ignored; only
            // the access-point action can start the job.
            11 -> {
                val service = this.target as WifiStateTracker
                val label = "onReceive"
                AppLogger.log(LogFormatter.format(service, label, "Action: ${intent?.action}"))

                val intentAction = intent?.action

                if (intentAction != null) {
                    val hashCode = intentAction.hashCode()

                    // The hash code is only a first filter; each match is confirmed by comparing
                    // the full action string, since distinct strings can share a hash code.
                    if (hashCode != -2128145023) {
                        if (hashCode != 409953495) {
                            return
                        }
                        val apStateAction = "android.net.wifi.WIFI_AP_STATE_CHANGED"
                        if (intentAction == apStateAction) {
                            if (!service.started) {
                                service.started = true
                                val job = WifiStateJob(service, null)
                                service.scope.launch { job(this) }
                                return
                            }
                            return
                        }
                        return
                    }

                    val screenAction = "android.intent.action.SCREEN_OFF"
                    if (intentAction == screenAction) {
                        val callback = service.screenOffCallback
                        if (callback != null) {
                            callback.invoke()
                            return
                        }
                        return
                    }
                }
                return
            }
            else -> {
                // A null intent or action compares unequal, so only an update_ui broadcast reloads
                // the drawings.
                if ("update_ui" == intent?.action) {
                    (this.target as AllSavedDrawings).loadDrawings()
                }
                return
            }
        }
    }

    // Maps the active network to a connection type code; 0 when it cannot be determined.
    private fun connectionCode(manager: ConnectivityManager?): Int {
        // Returns 0 both for a missing manager and when reading the active network throws
        // SecurityException, the same value an unmapped subtype 20 gives on older releases.
        if (manager == null) {
            return 0
        }
        val networkInfo = try {
            manager.getActiveNetworkInfo()
        } catch (e: SecurityException) {
            return 0
        }

        // No active network, or one not connected, gives 1. For types 0, 4 and 5 the subtype
        // decides: type 0 with subtype 13 gives 5, subtype 2 gives 3, and an unlisted subtype such
        // as 16 gives 6.
        val connectionType = if (networkInfo == null || !networkInfo.isConnected()) 1 else {
            val type = networkInfo.getType()
            if (type == 0 || type == 4 || type == 5) {
                val subtype = networkInfo.getSubtype()
                when (subtype) {
                    1, 2 -> 3
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                    13 -> 5
                    18 -> 2
                    // Subtype 20 maps to 9 only from API 29; earlier releases get 0, the code for
                    // an undeterminable network.
                    20 -> if (BuildVersion.SDK_INT >= 29) {
                        9
                    } else {
                        0
                    }
                    else -> 6
                }
            } else if (type != 1) {
                if (type == 6) {
                    5
                } else {
                    val expectedType = 9
                    if (type != expectedType) {
                        8
                    } else {
                        7
                    }
                }
            } else {
                2
            }
        }
        return connectionType
    }
}
