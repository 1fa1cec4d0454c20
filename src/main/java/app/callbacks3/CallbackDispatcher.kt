/*
 * Runs one of many unrelated actions, chosen by the `$id` fixed at construction. invoke(Any?)
 * casts its argument according to that id and then either handles it inline or passes it to one of
 * four typed helpers. Each helper switches on `$id` again to cast `target` to the type that id
 * expects. So the id sets both the argument type and the target type, and a mismatched pairing
 * fails with ClassCastException at the cast. Every branch returns Unit except id 16, which returns
 * the StreamInfo it builds.
 */
package app.callbacks3

import android.app.Application
import android.content.DialogInterface
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.setup.BaseApp as CastApplication
import application.StateHolder
import binders.ContextBinder
import kotlinx.coroutines.CoroutineScope as CancellableTask
import kotlinx.coroutines.cancel
import app.cast.player.CastingScreenCallback as CastAction
import com.afollestad.materialdialogs.color.view.PreviewFrameViews
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.activities.TutorialActivity
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.browser.BrowserActivity
import com.pelvalix.mirroring.cast.tv.casttotv.di.mainModule
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import com.pelvalix.mirroring.cast.tv.suporteddevices.SupportedDeviceDetails
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.DrawingDetailsPrevew
import connection.Connection
import connection.ConnectionListener
import app.ads.InterstitialAdManager
import app.callbacks2.NavigationListener as MirrorAction
import app.plugin.PipelineContext as ServerApplication
import app.prefs.AppUtils
import app.routing.Scope as Route
import app.service.ServiceActivity as StreamRenderer
import app.stream.ServiceMessageCoroutine
import dialogs.ConfirmAction
import engine.EngineConnection
import features.FeatureModules
import logformat.LogFormatter
import handling.RouteHandler
import org.koin.core.KoinApplication as InjectionApp
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.logger.AndroidLogger as PlatformLogger
import org.koin.dsl.module
import io.ktor.utils.io.ByteChannel
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger
import logging.Logger as Logs
import org.koin.core.module.Module
import netinfo.SourceInfo
import netinfo.StreamInfo
import pipes.ChannelPipe
import sockets.SocketImpl
import sockets.SocketTask
import storage.ClosedState
import storage.FileStore
import streamstate.ClientsState
import appservice.StreamingServiceState as StreamEvent
import appservice.ScreenMirrorState as StreamUiState
import streamstate.TrafficState
import streamstate.disconnected
import transfer.TransferSession
import transfer.TransferStream

// One-argument callback whose behaviour is selected by `$id`; `target` is the captured object
class CallbackDispatcher(
    @JvmField val target: Any?,
    @Suppress("PropertyName") @JvmField val `$id`: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Id 11 hands a non-null state to the StreamRenderer target and ignores null. Every other id
     * that reaches here (only 15 through invoke) treats target as a StreamFragment and branches on
     * the state's runtime type, so a null state or an unmatched type does nothing.
     */
    fun handleStreamState(state: StreamUiState?) {
        when (`$id`) {
            11 -> {
                if (state != null) (target as StreamRenderer).onServiceMessage(state)
            }
            else -> {
                if (state is StreamEvent) {
                    val fragment = target as StreamFragment
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    val scope = lifecycleOwner.lifecycleScope
                    val task = ServiceMessageCoroutine(fragment, state)
                    // The task runs on the fragment's view lifecycle scope, and launchWhenStarted
                    // holds it back while that lifecycle is below STARTED.
                    scope.launchWhenStarted {
                        task.execute()
                    }
                } else if (state is ClientsState) {
                    val fragment = target as StreamFragment
                    val r = state
                    val list = r.clients
                    // The header shows only clients that are not disconnected, but the adapter
                    // receives the full list, disconnected ones included.
                    val size = list.count { !it.disconnected }
                    val tvHeaderPrompt = fragment.binding.tvHeaderPrompt
                    val line2 = fragment.getString(2131952466)
                    // The highlight position is the index of the first '%' in the unformatted
                    // template, which is where the substituted count begins.
                    tvHeaderPrompt.text = LogFormatter.highlight(
                        line2.format(size),
                        fragment.highlightColor(),
                        line2.indexOf('%'),
                    )
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.submitList(list)
                    }
                } else if (state is TrafficState) {
                    val fragment = target as StreamFragment
                    val sp = state
                    val tvSpeed = fragment.binding.tvSpeed
                    val line = fragment.getString(2131952468)
                    // The last sample is the current rate. With no samples, lastOrNull gives null
                    // and the text becomes a plain "0".
                    val currentSpeedMbSec = sp.samples
                    val currentStat = currentSpeedMbSec.lastOrNull() as SourceInfo?
                    tvSpeed.setText(
                        if (currentStat == null) {
                            "0"
                        } else {
                            // Bytes per second to megabits per second
                            var speedMbPerSec = currentStat.bytes * 8 / 1024f / 1024f
                            // Worked example: 1,310,720 bytes × 8 = 10,485,760, and dividing by
                            // 1024 twice gives 10.0, so the template is formatted with 10.0.
                            LogFormatter.highlight(
                                line.format(speedMbPerSec),
                                fragment.highlightColor(),
                                line.indexOf('%'),
                            )
                        },
                    )
                    // The graph receives every sample, not just the last, as (timestamp, Mbit/s)
                    // pairs using the same conversion as the label.
                    fragment.binding.trafficGraph.setDataPoints(
                        currentSpeedMbSec.map {
                            val t = it.timestamp
                            var mbPerSec = it.bytes * 8 / 1024f / 1024f
                            Pair(t, mbPerSec)
                        },
                    )
                }
            }
        }
    }

    /**
     * Only loading == false has an effect, hiding that screen's loading views. True is ignored, so
     * nothing here shows them again. Id 19 falls into the else branch.
     */
    fun setLoading(loading: Boolean) {
        when (`$id`) {
            8 -> {
                if (loading == false) {
                    val activity = target as MainActivity
                    val loadingLayout = activity.binding.loadingLayout
                    loadingLayout.loadingView.setVisibility(View.GONE)
                    activity.binding.loadingLayout.loadingContainer.setVisibility(View.GONE)
                }
            }
            10 -> {
                if (loading == false) {
                    val activity = target as TutorialActivity
                    (activity.binding!!.frameLayout as FrameLayout).setVisibility(View.GONE)
                    (activity.binding!!.constraintLayout as ConstraintLayout).setVisibility(View.GONE)
                }
            }
            12 -> {
                if (loading == false) {
                    val activity = target as BrowserActivity
                    activity.binding.loadingView.setVisibility(View.GONE)
                    activity.binding.loadingContainer.setVisibility(View.GONE)
                }
            }
            17 -> {
                if (loading == false) {
                    ((target as SupportedDeviceDetails).binding!!.linearLayout as LinearLayout).setVisibility(View.GONE)
                }
            }
            else -> {
                if (loading == false) {
                    (target as DrawingDetailsPrevew).binding!!.loadingView.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Dispatch table: some ids act inline, while ids 8/10/12/17/19, 9/13 and 11/15 go to typed
     * helpers. The cast on result selects which invoke overload runs, and ids with no inline
     * branch go to the Throwable overload.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(result: Any?): Any? = when (`$id`) {
        0 -> {
            // Forwards the value to every collected observer in order
            val observers = target as List<*>
            val size = observers.size
            for (i in 0 until size) {
                (observers[i] as (Any?) -> Any?).invoke(result)
            }
            Unit
        }
        3 -> {
            val hexInput = result as String
            // Input shorter than 4 characters is skipped without parsing. Otherwise '#' is
            // prepended and any parse exception becomes null. For example, "FF0000" parses as red,
            // "FFF" is rejected by length, and "ZZZZ" throws and gives null.
            var colorInt = (if (hexInput.length >= 4) {
                try {
                    Color.parseColor("#$hexInput")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            })
            if (colorInt != null) {
                val color = colorInt.toInt()
                // The colour is applied only when onHexChanged reports true for the target view.
                val isConsumed = PreviewFrameViews.onHexChanged(target as View, colorInt)
                if (isConsumed) {
                    PreviewFrameViews.setColor(target, color)
                }
            }
            Unit
        }
        4 -> {
            (target as CancellableTask).cancel(null)
            Unit
        }
        6 -> {
            (target as StateHolder).current = null
            Unit
        }
        7 -> {
            // Id 7 receives the dependency container during startup. It installs the platform
            // logger, registers the application context, and then loads the main and feature
            // modules.
            val app = result as InjectionApp
            app.koin.setupLogger(PlatformLogger())
            val context = target as CastApplication
            val container = app.koin
            val infoLevel = LogLevel.INFO
            if ((container.logger as Logger).isAt(infoLevel)) {
                (container.logger as Logger).info("[init] declare Android Context")
            }
            // The context module is built with ContextBinder variant 1 when the target is an
            // Application and variant 2 otherwise. It is loaded before mainModule and
            // FeatureModules.
            if (context is Application) {
                container.loadModules(listOf(module(moduleDeclaration = ContextBinder(context, 1))), true)
            } else {
                container.loadModules(listOf(module(moduleDeclaration = ContextBinder(context, 2))), true)
            }
            val modules = listOf(
                *arrayOf<Module>(
                    mainModule,
                    FeatureModules.module,
                ),
            )
            // With info logging on, modules load in a timed block and the definition count and
            // duration are logged. Otherwise they load directly and honour app.allowOverride.
            if ((container.logger as Logger).isAt(infoLevel)) {
                // Loads the modules while measuring how long it takes
                val block = { container.loadModules(modules) }
                var startTime = System.nanoTime()
                block.invoke()
                // The nanosecond difference divided by 1,000,000.0 gives fractional milliseconds,
                // so 2,500,000 ns is logged as 2.5 ms.
                var endTime = (System.nanoTime() - startTime) / 1000000.0
                // The logged count is the registry size after loading, so it also includes the
                // context definition registered earlier.
                val arg = container.instanceRegistry.size()
                (container.logger as Logger).info("loaded $arg definitions - $endTime ms")
            } else {
                app.modules(modules)
            }
            Unit
        }
        8, 10, 12, 17, 19 -> {
            // The Boolean cast throws for null or non-Boolean input before any view is touched.
            setLoading(result as Boolean)
        }
        9, 13 -> {
            // Casting to Boolean selects the invoke(Boolean) overload rather than recursing into
            // this method.
            invoke(result as Boolean)
        }
        11, 15 -> {
            handleStreamState(result as StreamUiState?)
        }
        14 -> {
            // Logs the start event with the application's identity hash, which distinguishes
            // instances in the log.
            val application = target as ServerApplication
            Logs.log(
                LogFormatter.format(application, "monitor", "KtorApplicationStarted: " + application.hashCode()),
            )
            Unit
        }
        16 -> {
            // Pairs the interface's display name with the given address. The StreamInfo is the
            // callback's return value.
            val param = result as InetAddress
            StreamInfo(
                (target as NetworkInterface).displayName,
                param,
            )
        }
        18 -> {
            // The confirm listener runs before the dialog is dismissed, so an exception from the
            // listener leaves the dialog open.
            val param = result as DialogInterface
            (target as ConfirmAction).listener.onConfirm()
            param.dismiss()
        }
        27 -> {
            // After the handler is appended, the route's cache is set to null so no cached value
            // from before the change is reused.
            val route = result as Route
            val handler = target as RouteHandler
            route.handlers.add(handler)
            route.cache = null
            Unit
        }
        1, 2, 5, 20, 21, 22, 23, 24, 25, 26, 28 -> {
            // Casting to Throwable? selects the error overload, where each id chooses its own
            // cleanup.
            invoke(result as Throwable?)
        }
        else -> {
            invoke(result as Throwable?)
        }
    }

    /**
     * Receives a completion result where null means normal completion. Ids 1, 2, 20, 28 and the
     * fallback branch look at the error; the others clean up in every case.
     */
    fun invoke(error: Throwable?) {
        when (`$id`) {
            1 -> {
                // A failure is first recorded as ClosedState on the store. Then, on any outcome,
                // the file's path is removed from activeFiles while holding the shared
                // activeFilesLock.
                if (error != null) {
                    (target as FileStore).state.value = ClosedState(error)
                }
                val store = target as FileStore
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            2 -> {
                // With no error, f.b must already report isDone, otherwise "Failed requirement."
                // is thrown. Cancellation calls cancel(true), and any other error is passed to
                // setException unwrapped by one level. For example, a wrapper around an
                // IOException delivers the IOException.
                val f = target as androidx.work.m_2
                if (error == null) {
                    if (!f.b.isDone) throw IllegalArgumentException("Failed requirement.".toString())
                } else if (error is CancellationException) {
                    f.b.cancel(true)
                } else {
                    f.b.setException(error.cause ?: error)
                }
            }
            5 -> {
                (target as Function0<*>).invoke()
            }
            20 -> {
                if (error != null) {
                    ((target as ConnectionListener).source.resolve() as Connection).terminate()
                }
            }
            21 -> {
                val f = target as TransferSession
                f.finish()
            }
            22 -> {
                val f = target as ChannelPipe
                // The source is closed before the channel, and close(null) closes the channel
                // normally without a cause.
                f.source.close()
                val byteReadChannel = f.channel as ByteChannel
                byteReadChannel.close(null)
            }
            23 -> {
                (target as SocketTask).finish()
            }
            24 -> {
                (target as EngineConnection).close()
            }
            25 -> {
                val target25 = target as TransferStream
                target25.close()
            }
            26 -> {
                (target as SocketImpl).shutdown()
            }
            28 -> {
                val channel = target as ByteChannel
                // The error is passed through: null closes normally and a throwable closes with
                // that cause.
                channel.close(error)
            }
            else -> {
                // Ids not listed above land here. Only an error resumes the continuation, as a
                // failure, and null is ignored.
                if (error != null) {
                    val continuation = (target as io.ktor.utils.io.jvm.javaio.c_2).b
                    continuation.resumeWith(
                        Result.failure(error),
                    )
                }
            }
        }
    }

    /**
     * Id 9 uses a MirroringScreen target and every other id (13 through invoke) a CastingScreen.
     * Both act only on true.
     */
    fun invoke(isGoalParsed: Boolean) {
        when (`$id`) {
            9 -> {
                if (isGoalParsed) {
                    val activity = target as MirroringScreen
                    val connectivityManager =
                        activity.getSystemService("connectivity") as ConnectivityManager
                    // Wi-Fi or cellular transport on the active network
                    val hasNetwork = connectivityManager.activeNetwork?.let { network ->
                        connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                            capabilities.hasTransport(1) || capabilities.hasTransport(0)
                        }
                    } ?: false

                    // When connected, the interstitial is shown with a callback object and this
                    // method returns. Opening AudiosActivity and logging the event here happen
                    // only on the no-network path.
                    if (hasNetwork) {
                        InterstitialAdManager.getInstance().showAd(
                            activity,
                            MirrorAction(activity, 17),
                        )
                        return
                    }

                    activity.openActivity(AudiosActivity::class.java)
                    AppUtils.logFirebaseEvent(activity, "audios_mirror")
                }
            }
            else -> {
                if (isGoalParsed) {
                    val activity = target as CastingScreen
                    val connectivityManager =
                        activity.getSystemService("connectivity") as ConnectivityManager
                    // Wi-Fi or cellular transport on the active network
                    val hasNetwork = connectivityManager.activeNetwork?.let { network ->
                        connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                            capabilities.hasTransport(1) || capabilities.hasTransport(0)
                        }
                    } ?: false

                    // The same flow as id 9, but with a CastAction callback and the "audios_cast"
                    // event name.
                    if (hasNetwork) {
                        InterstitialAdManager.getInstance().showAd(
                            activity,
                            CastAction(activity, 15),
                        )
                        return
                    }

                    activity.openActivity(AudiosActivity::class.java)
                    AppUtils.logFirebaseEvent(activity, "audios_cast")
                }
            }
        }
    }
}
