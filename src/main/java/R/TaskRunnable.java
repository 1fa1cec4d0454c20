/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind, and casts the untyped host,
 * source and payload slots to whatever that job needs. A caller must pair each kind with objects
 * of the matching types, or the casts throw ClassCastException. The jobs include typeface and
 * result callbacks, fragment transition cleanup, starting work and recording its result, starting
 * multicast DNS discovery, delivering responses, settling an app bar fling, showing ads and
 * reporting signals. Kind 2 posts a new kind 1 instance to a Handler. The largest job, kind 13,
 * takes an incoming WhisperLinkTransport through checkServiceAccess, then findCallback or
 * findOrLaunchService, then bridgeConnection, all of which read host as an Identity.
 */
package R;

import A8.CallbackSource;

import C1.NativeAdSource;

import app.casting.ui.NotificationPermissionCallback;

import I1.ServiceStarter;

import J1.JmdnsExplorer;
import J1.JmdnsManager;

import L.TypefaceCallback;

import N1.RouteException;

import N4.TaskCallback;

import O1.AppRequest;
import O1.AudioAlbumFragment;
import O1.DeviceBridge;
import O1.Identity;
import O1.NetworkConfig;
import O1.NetworkEndpoint;
import O1.ResponseMessage;

import P3.DelegateCallback;
import P3.ForwardingCallback;
import P3.RelayCallback;

import R1.JmdnsHost;
import R1.ServiceRecord;

import S.ConnectionTypeMapper;

import T.PlatformInfo;

import U.CommandListener;

import X0.SessionRegistry;
import X0.WorkResultListener;
import X0.WorkerWrapper;

import Z2.ViewDispatcher;

import ac.DeviceException;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y0_2;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.q_2;

import c6.ResultFuture;

import com.google.android.material.appbar.AppBarAccess;
import com.google.android.material.appbar.AppBarLayout;
import com.inmobi.ads.InMobiNative;

import app.model.ConnectionInfo;
import app.model.DeviceServices;
import app.model.SecurityLevel;
import app.model.ServiceConfig;
import app.model.ServiceDiscoveryMode;
import app.model.ServiceScope;
import app.model.TitleHolder;

import dc.Transport;
import dc.TransportException;

import app.util.StringUtils;

import e1.WorkTracker;

import f1.WorkSpec;

import app.dialog.Util;

import h1.WorkCompleter;

import h2.WhisperLinkTransport;

import app.listeners3.SignalResult;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import k2.AdErrorFactory;
import k2.ConnectionExecutor;

import app.background.DnsServiceListener;

import webview.WebViewAdapter;

import app.ads.AppOpenAdHolder;

import org.json.JSONObject;

import r2.LoadRequest;
import r2.RequestListener;
import r2.ResponseDispatcher;

import s5.ScrollHolder;

import s6.AdUnitBase;

import s8.SignalCallback;

import t3.PermissionFragment;

import t5.ViewAttacher;

import u6.NetworkHolder;

import u8.CallbackRegistry;

import x8.CallbackHolder;

import y3.NativeAdHolder;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Holds the state the job acts on: a WorkerWrapper for kinds 6 and 7, a WorkTracker for kind
     * 8, and an Identity for kind 13 and the helper methods below it.
     */
    public final Object host;
    /**
     * Usually the object the job reads or calls. For kind 13 it is the incoming transport, and it
     * is closed when forwarding fails.
     */
    public final Object source;
    /**
     * Only field that is not final. For kind 13 it is the token handed to
     * ConnectionTypeMapper.releaseLock, and it is null when the two-argument constructor built the
     * task.
     */
    public Object payload;

    /**
     * Takes the slots in the order kind, host, source, payload. The constructor further down takes
     * the same values in another order, so swapping constructors silently swaps slots.
     */
    public TaskRunnable(int kind, Object host, Object source, Object payload) {
        this.kind = kind;
        this.host = host;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Every kind from 27 up, and any negative kind, falls through to the default branch at the
        // end.
        switch (this.kind) {
            case 0: {
                WebViewAdapter webViewAdapter = (WebViewAdapter) this.source;
                Typeface typeface = (Typeface) this.payload;
                // The callback is read from the adapter only when the task runs, so a delegate
                // that is still null makes the typeface disappear without error.
                TypefaceCallback typefaceCallback = (TypefaceCallback) webViewAdapter.delegate;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceResult(typeface);
                }
                return;
            }
            case 1:
                ((PlatformInfo) this.source).accept(this.payload);
                return;
            case 2: {
                // Runs the Callable on the current thread. Any exception is swallowed and leaves
                // result null, so the consumer then receives null instead of an error.
                Object result = null;
                try {
                    result = ((Callable) this.source).call();
                } catch (Exception unused) {
                }
                PlatformInfo platformInfo = (PlatformInfo) this.payload;
                ((Handler) this.host).post(new TaskRunnable(1, this, platformInfo, result));
                return;
            }
            case 3:
                // The contains check means a second run for the same operation neither removes it
                // nor calls l_2.j again.
                if (((List) this.source).contains((y0_2) this.payload)) {
                    ((List) this.source).remove((y0_2) this.payload);
                    androidx.fragment.app.l_2.j((y0_2) this.payload);
                }
                return;
            case 4:
                ((androidx.fragment.app.k_2) this.source).a();
                // The completion message is logged only when FragmentManager logging at level 2 is
                // enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((y0_2) this.payload) + "has completed");
                }
                return;
            case 5: {
                // Defaults to true, so an interrupted or failed future still reports true to the
                // listener together with the payload id.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((ResultFuture) this.host).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((WorkResultListener) this.source).onResult((String) this.payload, needsReschedule);
                return;
            }
            case 6:
                try {
                    ((ResultFuture) this.source).get();
                    WorkerWrapper workerWrapper = (WorkerWrapper) this.host;
                    Logger.h().f(WorkerWrapper.TAG, "Starting work for " + workerWrapper.workSpec.id);
                    workerWrapper.workFuture = workerWrapper.worker.startWork();
                    ((WorkCompleter) this.payload).setFuture(workerWrapper.workFuture);
                } catch (Throwable th) {
                    ((WorkCompleter) this.payload).setException(th);
                }
                return;
            case 7: {
                WorkerWrapper workerWrapper = (WorkerWrapper) this.host;
                try {
                    // A null result is only logged, and workerResult keeps whatever value it had.
                    // Cancellation and other failures are logged with the payload id, and
                    // finishWork runs in finally on every path.
                    q_2 workerResult = (q_2) ((WorkCompleter) this.source).get();
                    if (workerResult == null) {
                        Logger.h().g(WorkerWrapper.TAG, workerWrapper.workSpec.id + " returned a null result. Treating it as a failure.");
                    } else {
                        Logger.h().f(WorkerWrapper.TAG, String.format("%s returned a %s result.", workerWrapper.workSpec.id, workerResult));
                        workerWrapper.workerResult = workerResult;
                    }
                } catch (CancellationException e2) {
                    Logger.h().l(WorkerWrapper.TAG, ((String) this.payload) + " was cancelled", e2);
                } catch (InterruptedException | ExecutionException e3) {
                    Logger.h().g(WorkerWrapper.TAG, ((String) this.payload) + " failed because it threw an exception/error", e3);
                } finally {
                    workerWrapper.finishWork();
                }
                return;
            }
            case 8: {
                // Specs that come back null or fail isValid are ignored. Otherwise the map, the
                // pending collection and the listener notification all happen under one lock, so
                // the listener sees both updates together.
                WorkSpec workSpec = ((WorkDatabase) this.source).n().i((String) this.payload);
                if (workSpec == null || !workSpec.isValid()) {
                    return;
                }
                synchronized (((WorkTracker) this.host).lock) {
                    ((WorkTracker) this.host).records.put((String) this.payload, workSpec);
                    ((WorkTracker) this.host).pending.add(workSpec);
                    ((WorkTracker) this.host).listener.onChanged(((WorkTracker) this.host).pending);
                }
                return;
            }
            case 9:
                ((SessionRegistry) this.source).sessionRegistry.register((String) this.payload, (android.support.v4.media.session.l_2) this.host);
                return;
            case 10: {
                JmdnsExplorer explorer = (JmdnsExplorer) this.host;
                try {
                    // A failure to resolve is only logged. The finally block still removes the
                    // payload key from the pending set under the explorer lock, so the same
                    // service can be queued again.
                    explorer.listener.resolveService((ServiceRecord) this.source);
                } catch (Exception e4) {
                    AdErrorFactory.logError("JmdnsServiceListener", "Failed resolving service", e4);
                } finally {
                    synchronized (explorer.lock) {
                        explorer.pending.remove((String) this.payload);
                    }
                }
                return;
            }
            case 11: {
                Util util = (Util) this.host;
                // A repeated start while already started is a no-op. Because started is set only
                // at the end, a failed start leaves it false and a later run retries.
                if (util.started) {
                    AdErrorFactory.logDebug("JmdnsManager", "Ignoring start, already started.", null);
                    return;
                }
                JmdnsManager jmdnsManager = (JmdnsManager) util.jmdns;
                NetworkConfig networkConfig = (NetworkConfig) this.source;
                NetworkEndpoint networkEndpoint = (NetworkEndpoint) ((NetworkHolder) networkConfig).endpoint;
                ServiceConfig serviceConfig = (ServiceConfig) this.payload;
                // The new configuration is stored before the explorer is created, so a fresh
                // DnsServiceListener is built with this run's network config. An existing explorer
                // is kept as it is across restarts.
                jmdnsManager.networkConfig = networkConfig;
                jmdnsManager.endpoint = networkEndpoint;
                jmdnsManager.serviceConfig = serviceConfig;
                AdErrorFactory.logDebug("JmdnsManager", "Starting JMDNS", null);
                if (jmdnsManager.explorer == null) {
                    AdErrorFactory.logDebug("JmdnsManager", "Fresh start, creating JmdnsServiceListener", null);
                    NetworkConfig networkConfig2 = jmdnsManager.networkConfig;
                    JmdnsExplorer explorer = new JmdnsExplorer();
                    explorer.lock = new Object();
                    explorer.pending = StringUtils.createSet();
                    explorer.listener = new DnsServiceListener(jmdnsManager.serviceContext, jmdnsManager.util, networkConfig2);
                    jmdnsManager.explorer = explorer;
                }
                boolean started = true;
                try {
                    WifiManager.MulticastLock multicastLock = jmdnsManager.multicastLock;
                    // A new multicast lock is created and acquired only when none exists or the
                    // old one is no longer held, so a restart does not stack acquisitions.
                    if (multicastLock == null || !multicastLock.isHeld()) {
                        jmdnsManager.multicastLock = ((WifiManager) jmdnsManager.context.getSystemService("wifi")).createMulticastLock("WP JMDNS Explorer");
                        jmdnsManager.multicastLock.acquire();
                        AdErrorFactory.logInfo("JmdnsManager", "Multicast Lock acquired", null);
                    }
                    InetAddress byName = InetAddress.getByName(AdUnitBase.getLocalAddress());
                    jmdnsManager.hostAddress = new JmdnsHost(byName);
                    jmdnsManager.openSockets();
                    jmdnsManager.setHostName(com.bumptech.glide.c_2.A());
                } catch (IOException e5) {
                    AdErrorFactory.logWarn("JmdnsManager", "Failed to initialize JMDNS", e5);
                    jmdnsManager.shutdown();
                    AdErrorFactory.recordMetric("JMDNS_START_FAILURE", 1, 1.0d);
                    started = false;
                }
                util.started = started;
                return;
            }
            case 12:
                try {
                    ((DeviceBridge) this.host).addServices(((DeviceServices) this.source).device, ((DeviceServices) this.source).services, (String) this.payload);
                } catch (DeviceException e6) {
                    AdErrorFactory.logWarn("DeviceManagerService", "Exception when adding services from device :" + com.bumptech.glide.c_2.C(((DeviceServices) this.source).device), e6);
                }
                return;
            case 13: {
                Identity identity = (Identity) this.host;
                // The metric name is derived from the source transport once, up front, and reused
                // for both the success and the failure records below.
                String setupMetric = Identity.setupMetricName("SERVER_CONNECTION_SETUP_TIME_", (Transport) this.source);
                try {
                    // The transport that has to be closed when forwarding fails
                    Transport openedTransport = null;
                    try {
                        // A source of any other type fails here. The outer catch then closes it,
                        // and the finally block releases the payload lock.
                        if (!(this.source instanceof WhisperLinkTransport)) {
                            throw new TransportException("Wrong TTransport returned from server.  Does not implement TWhisperLinkTransport.");
                        }
                        WhisperLinkTransport whisperLinkTransport = (WhisperLinkTransport) this.source;
                        // The incoming header is registered with its route key before the access
                        // check runs, so even rejected connections pass through the registry.
                        identity.registry.registerService(whisperLinkTransport.getConnectionHeader(), whisperLinkTransport.routeKey);
                        String str = whisperLinkTransport.senderInfo.id;
                        ConnectionExecutor connectionExecutor = identity.connectionExecutor;
                        int activeThreads;
                        // Reads the executor's active thread count under its monitor, and only for
                        // the log line that follows.
                        synchronized (connectionExecutor) {
                            activeThreads = connectionExecutor.activeThreads.get();
                        }
                        AdErrorFactory.logDebug(identity.tag, String.format("Forwarding connection to Service: %s from Device: %s Connection Id: %s Channel: %s Threads: %d", str, whisperLinkTransport.connectionInfo.route, whisperLinkTransport.connectionId, whisperLinkTransport.channel, activeThreads), null);
                        // Throws a TransportException with a status code already set on the
                        // transport when access is denied. The outer catch then closes the source.
                        TitleHolder titleHolderCheckServiceAccess = checkServiceAccess(str, whisperLinkTransport);
                        Transport associatedTransport = null;
                        // The loop allows two tries. For example, if the first try fails with
                        // TransportException code 1, the service is deregistered and attemptsLeft
                        // drops to 1. A second such failure ends the loop with connected false,
                        // which sets status 500 and throws. The callback path sets callbackUsed,
                        // so it gets only one try.
                        int attemptsLeft = 2;
                        boolean callbackUsed = false;
                        boolean connected = false;
                        // A missing service is deregistered and the connection retried once; callbacks are not retried
                        while (attemptsLeft > 0 && !callbackUsed) {
                            attemptsLeft--;
                            int discoveryMode = titleHolderCheckServiceAccess.discoveryMode;
                            Transport serviceTransport;
                            // The same test on the title holder is used again in the error
                            // handler, to decide whether a callback or a service is deregistered.
                            if (com.bumptech.glide.c_2.P(titleHolderCheckServiceAccess)) {
                                serviceTransport = findCallback(whisperLinkTransport, str, discoveryMode);
                                openedTransport = serviceTransport;
                                callbackUsed = true;
                            } else {
                                serviceTransport = findOrLaunchService(whisperLinkTransport, str, discoveryMode);
                                openedTransport = serviceTransport;
                                // The running transport for the same sid is looked up as the
                                // associated target only when the incoming transport carries an
                                // associated transport.
                                if (whisperLinkTransport.associated != null) {
                                    associatedTransport = identity.registry.findRunning(str);
                                }
                            }
                            try {
                                // On success the incoming transport is marked complete, a metric
                                // is recorded, connected is set and the loop ends. The bridge
                                // threads then own both transports.
                                bridgeConnection(whisperLinkTransport, serviceTransport, associatedTransport);
                                whisperLinkTransport.markComplete();
                                ConnectionTypeMapper.releaseLock(this.payload);
                                AdErrorFactory.recordMetric(setupMetric, 3, 0.0d);
                                connected = true;
                                break;
                            } catch (RouteException e7) {
                                ConnectionTypeMapper.releaseLock(this.payload);
                                AdErrorFactory.recordMetric("ROUTER_WPTE_ERROR_CODE_" + e7.code + "_" + identity.routerId, 1, 1.0d);
                                ConnectionTypeMapper.releaseLock(this.payload);
                                AdErrorFactory.recordMetric(setupMetric, 4, 0.0d);
                                if (e7.code != 1002) {
                                    whisperLinkTransport.statusCode = 500;
                                } else {
                                    whisperLinkTransport.statusCode = 503;
                                }
                                throw e7;
                            } catch (TransportException e8) {
                                ConnectionTypeMapper.releaseLock(this.payload);
                                AdErrorFactory.recordMetric(setupMetric, 4, 0.0d);
                                // Only TransportException code 1 leads to deregistration and
                                // another try. Any other code sets status 500 and is rethrown to
                                // the outer catch.
                                if (e8.code != 1) {
                                    ConnectionTypeMapper.releaseLock(this.payload);
                                    AdErrorFactory.recordMetric("ROUTER_TTE_ERROR_CODE_" + e8.code + "_" + identity.routerId, 1, 1.0d);
                                    whisperLinkTransport.statusCode = 500;
                                    throw e8;
                                }
                                AdErrorFactory.logDebug(identity.tag, "Unable to connect to service, deregistering: " + titleHolderCheckServiceAccess, null);
                                if (com.bumptech.glide.c_2.P(titleHolderCheckServiceAccess)) {
                                    ConnectionTypeMapper.releaseLock(this.payload);
                                    AdErrorFactory.recordMetric("ROUTER_TTE_ERROR_CODE_CALLBACK_NOT_PRESENT_" + identity.routerId, 1, 1.0d);
                                    identity.registry.removeRunning(titleHolderCheckServiceAccess.title);
                                } else {
                                    ConnectionTypeMapper.releaseLock(this.payload);
                                    AdErrorFactory.recordMetric("ROUTER_TTE_ERROR_CODE_SERVICE_NOT_PRESENT_" + identity.routerId, 1, 1.0d);
                                    identity.registry.removeService(titleHolderCheckServiceAccess);
                                }
                            }
                        }
                        if (!connected) {
                            whisperLinkTransport.statusCode = 500;
                            throw new TransportException("Can't connect to the service after retry, sid=" + str);
                        }
                    } catch (Exception e9) {
                        AdErrorFactory.logDebug(identity.tag, "Connection received but execution failed", e9);
                        if (openedTransport != null) {
                            openedTransport.close();
                        }
                        Transport transport = (Transport) this.source;
                        if (transport != null) {
                            transport.close();
                        }
                    }
                } finally {
                    // Runs on every path, so the payload lock is released even when an exception
                    // leaves the try block.
                    ConnectionTypeMapper.releaseLock(this.payload);
                }
                return;
            }
            case 14: {
                ResponseDispatcher responseDispatcher = (ResponseDispatcher) this.source;
                // Synchronizes with the dispatcher before the response is read
                synchronized (responseDispatcher.lock) {
                }
                // A message without a request delivers its payload directly. Otherwise the
                // listener is read under the dispatcher lock but called outside it, so the
                // callback does not hold that lock.
                ResponseMessage responseMessage = (ResponseMessage) this.payload;
                LoadRequest loadRequest = (LoadRequest) responseMessage.request;
                if (loadRequest == null) {
                    responseDispatcher.deliverPayload(responseMessage.payload);
                } else {
                    RequestListener requestListener;
                    synchronized (responseDispatcher.lock) {
                        requestListener = responseDispatcher.listener;
                    }
                    if (requestListener != null) {
                        requestListener.onLoaded(loadRequest);
                    }
                }
                // The intermediate flag selects which notification is sent. The optional host
                // runnable then runs last, after delivery and notification.
                if (((ResponseMessage) this.payload).intermediate) {
                    responseDispatcher.notifyIntermediate("intermediate-response");
                } else {
                    responseDispatcher.notifyDone("done");
                }
                Runnable runnable = (Runnable) this.host;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 15:
                // Passes the payload string and the WebView to ViewDispatcher.dispatch.
                ViewDispatcher.dispatch((WebView) this.source, (String) this.payload);
                return;
            case 16:
                ((FragmentActivity) this.source).getSupportFragmentManager().beginTransaction().add((PermissionFragment) this.payload, "PERMISSION_FRAGMENT_WEEEEE").commitAllowingStateLoss();
                return;
            case 17: {
                NativeAdSource nativeAdSource = ((NativeAdHolder) this.host).nativeSource;
                Context context = (Context) this.source;
                RelativeLayout container = (RelativeLayout) this.payload;
                // The primary view is requested at the container's current width, which is 0 if
                // the container has not been laid out yet.
                int width = container.getWidth();
                View primaryView = ((InMobiNative) nativeAdSource.ad).getPrimaryViewOfWidth(context, null, container, width);
                if (primaryView != null) {
                    ((RelativeLayout) this.payload).addView(primaryView);
                    // The aspect ratio is layout width divided by height, and is set only for a
                    // positive height. This skips MATCH_PARENT (-1), WRAP_CONTENT (-2) and zero.
                    // For example, 1200 by 675 gives about 1.78.
                    int height = primaryView.getLayoutParams().height;
                    if (height > 0) {
                        ((NativeAdHolder) this.host).setMediaContentAspectRatio((float) primaryView.getLayoutParams().width / height);
                    }
                }
                return;
            }
            case 18: {
                View view = (View) this.payload;
                // A null view or scroller ends the loop without settling the app bar.
                if (view == null) {
                    return;
                }
                OverScroller scroller = ((ScrollHolder) this.host).scroller;
                if (scroller == null) {
                    return;
                }
                // While the fling is running, the offset follows the scroller's current Y and this
                // same task is reposted for the next animation frame. The settle branch runs once,
                // when computeScrollOffset returns false.
                if (scroller.computeScrollOffset()) {
                    ScrollHolder scrollHolder = (ScrollHolder) this.host;
                    scrollHolder.updateOffset((CoordinatorLayout) this.source, view, scrollHolder.scroller.getCurrY());
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    // This branch needs host to be an AppBarLayout.Behavior and payload an
                    // AppBarLayout, or the casts throw.
                    ScrollHolder scrollHolder = (ScrollHolder) this.host;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.source;
                    View view2 = (View) this.payload;
                    AppBarLayout.Behavior baseBehavior = (AppBarLayout.Behavior) scrollHolder;
                    AppBarLayout appBarLayout = (AppBarLayout) view2;
                    AppBarAccess.onFlingFinished(baseBehavior, coordinatorLayout, appBarLayout);
                    // The lifted state is recomputed only when lift-on-scroll is enabled, using
                    // the first scrolling child of the coordinator layout.
                    if (appBarLayout.isLiftOnScroll()) {
                        AppBarAccess.setLiftedState(appBarLayout, AppBarAccess.shouldLift(appBarLayout, AppBarAccess.findFirstScrollingChild(coordinatorLayout)));
                    }
                }
                return;
            }
            case 19:
                ((ViewAttacher) this.host).attachView((View) this.source, (FrameLayout) this.payload);
                return;
            case 20:
                try {
                    // Any open dialog is dismissed before the ad is shown. The full-screen content
                    // callback is installed after show is called.
                    if (((AppOpenAdHolder) this.host).dialog != null) {
                        ((AppOpenAdHolder) this.host).dialog.dismiss();
                    }
                    ((AppOpenAdHolder) this.host).appOpenAd.show((Activity) this.source, new TaskCallback(this, 9));
                    ((AppOpenAdHolder) this.host).appOpenAd.setFullScreenContentCallback(((AppOpenAdHolder) this.host).contentCallback);
                } catch (Exception e10) {
                    // Any failure shows a toast and reports false to the reward listener. Both the
                    // activity and the listener are null-checked first.
                    Activity activity = (Activity) this.source;
                    if (activity != null) {
                        Toast.makeText(activity, "Somethin went wrong", 0).show();
                    }
                    NotificationPermissionCallback rewardListener = (NotificationPermissionCallback) this.payload;
                    if (rewardListener != null) {
                        rewardListener.onRewardedAdResult(false);
                    }
                }
                return;
            case 21: {
                Map<String, String> map = ((SignalResult) this.payload).signals;
                // A non-empty signal map is sent as a JSON object string. With an empty map, a
                // null error is reported as an empty success string, and a non-null error is
                // reported as a failure.
                if (map.size() > 0) {
                    ((SignalCallback) this.source).onSignalsCollected(new JSONObject(map).toString());
                    return;
                }
                String str2 = ((SignalResult) this.payload).error;
                if (str2 == null) {
                    ((SignalCallback) this.source).onSignalsCollected("");
                } else {
                    ((SignalCallback) this.source).onSignalsCollectionFailed(str2);
                }
                return;
            }
            case 22:
                ((CallbackRegistry) this.source).register(new DelegateCallback(this, 15));
                return;
            case 23:
                ((CallbackRegistry) this.source).register(new TaskCallback(this, 10));
                return;
            case 24:
                ((CallbackHolder) this.source).register(new ForwardingCallback(this, 12));
                return;
            case 25:
                ((CallbackHolder) this.source).register(new DelegateCallback(this, 16));
                return;
            case 26:
                ((CallbackSource) this.source).register(new RelayCallback(this));
                return;
            default:
                ((CallbackSource) this.source).register(new ForwardingCallback(this, 13));
                return;
        }
    }

    /**
     * Takes the slots in the order source, payload, host, kind. Mixing this up with the first
     * constructor's order swaps the slots.
     */
    public TaskRunnable(Object source, Object payload, Object host, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.host = host;
    }

    /**
     * Builds a kind 13 connection task with a null payload, so every releaseLock call in that
     * branch receives null.
     */
    public TaskRunnable(Identity identity, Transport transport) {
        this.kind = 13;
        this.host = identity;
        this.payload = null;
        this.source = transport;
    }

    public final void bridgeConnection(WhisperLinkTransport whisperLinkTransport, Transport transport, Transport transport2) throws TransportException, IOException {
        // When the service side is a WhisperLinkTransport with authFeature set, the client's
        // sender id, route, connection info and header fields are copied onto it and pendingHeader
        // is cleared. All of this happens before open() is called. Without authFeature only a
        // warning is logged and nothing is copied.
        boolean z = transport instanceof WhisperLinkTransport;
        if (z) {
            WhisperLinkTransport whisperLinkTransport2 = (WhisperLinkTransport) transport;
            if (whisperLinkTransport2.authFeature) {
                String senderId = whisperLinkTransport.senderInfo.id;
                whisperLinkTransport2.senderInfo.id = senderId;
                ConnectionInfo clientInfo = whisperLinkTransport.connectionInfo;
                String route = clientInfo.route;
                ConnectionInfo serviceInfo = whisperLinkTransport2.connectionInfo;
                serviceInfo.route = route;
                serviceInfo.name = clientInfo.name;
                serviceInfo.setType(clientInfo.type);
                serviceInfo.setExtras(clientInfo.extras);
                whisperLinkTransport2.protocolVersion = whisperLinkTransport.protocolVersion;
                whisperLinkTransport2.channel = whisperLinkTransport.channel;
                whisperLinkTransport2.sessionToken = whisperLinkTransport.sessionToken;
                whisperLinkTransport2.serviceVersion = whisperLinkTransport.serviceVersion;
                whisperLinkTransport2.pendingHeader = null;
                whisperLinkTransport2.connectionId = whisperLinkTransport.connectionId;
                whisperLinkTransport2.securityFlags = whisperLinkTransport.securityFlags;
                whisperLinkTransport2.encoding = whisperLinkTransport.encoding;
                whisperLinkTransport2.routeKey = whisperLinkTransport.routeKey;
                whisperLinkTransport2.compression = whisperLinkTransport.compression;
                whisperLinkTransport2.timeoutMillis = whisperLinkTransport.timeoutMillis;
                whisperLinkTransport2.retryPolicy = whisperLinkTransport.retryPolicy;
                whisperLinkTransport2.priority = whisperLinkTransport.priority;
                whisperLinkTransport2.accessLevel = whisperLinkTransport.accessLevel;
                whisperLinkTransport2.appConnectionInfo = whisperLinkTransport.appConnectionInfo;
                whisperLinkTransport2.directConnect = whisperLinkTransport.directConnect;
                AdErrorFactory.logInfo("TWhisperLinkTransport", "isAuthenticationFeatureTransport - transport:" + whisperLinkTransport2.innerTransport, null);
            } else {
                AdErrorFactory.logWarn("TWhisperLinkTransport", "Attempting to change header values incorrectly.", null);
            }
        }
        transport.open();
        if (z) {
            WhisperLinkTransport whisperLinkTransport3 = (WhisperLinkTransport) transport;
            // For a direct connection, the service transport's appConnectionInfo is read after
            // open and put into the incoming transport's headers. The header map is created on
            // first use.
            if (whisperLinkTransport.directConnect) {
                String appConnectionInfo = whisperLinkTransport3.appConnectionInfo;
                if (whisperLinkTransport.headers == null) {
                    whisperLinkTransport.headers = new HashMap<>(1);
                }
                whisperLinkTransport.headers.put("x-amzn-app-conn-info", appConnectionInfo);
            }
        }
        // Starts one CommandListener per direction, keyed by a prefix plus the connection id. A
        // third pump for the associated transport opens transport2 only when both it and the
        // incoming associated transport exist.
        try {
            ConnectionExecutor connectionExecutor = ((Identity) this.host).connectionExecutor;
            String extToSvcKey = "Ext-Svc:" + whisperLinkTransport.connectionId;
            connectionExecutor.execute(new CommandListener(whisperLinkTransport, transport, "External->Service Connection Id: " + whisperLinkTransport.connectionId), extToSvcKey);
            ConnectionExecutor connectionExecutor2 = ((Identity) this.host).connectionExecutor;
            String svcToExtKey = "Svc-Ext:" + whisperLinkTransport.connectionId;
            connectionExecutor2.execute(new CommandListener(transport, whisperLinkTransport, "Service->External Connection Id: " + whisperLinkTransport.connectionId), svcToExtKey);
            if (transport2 != null && whisperLinkTransport.associated != null) {
                transport2.open();
                ConnectionExecutor connectionExecutor3 = ((Identity) this.host).connectionExecutor;
                String assocKey = "Assoc-Svc:" + whisperLinkTransport.connectionId;
                connectionExecutor3.execute(new CommandListener(whisperLinkTransport.associated, transport2, "External(Associated)->Service"), assocKey);
            }
        } catch (RejectedExecutionException e) {
            // A full pool becomes RouteException(1001), which run maps to status 500.
            AdErrorFactory.logWarn(((Identity) this.host).tag, "Transport bridge thread pool full. Connection Id: " + whisperLinkTransport.connectionId + " Cannot execute connection :" + e.getMessage(), null);
            throw new RouteException(1001);
        }
    }

    public final Transport findCallback(WhisperLinkTransport whisperLinkTransport, String str, int i) throws TransportException {
        // Only a callback already running under the sid is accepted. On a miss, the sid's running
        // entry is removed and the transport gets status 404.
        Transport transportFindRunning = ((Identity) this.host).registry.findRunning(str);
        if (transportFindRunning == null) {
            ((Identity) this.host).registry.removeRunning(str);
            whisperLinkTransport.statusCode = 404;
            throw new TransportException(android.support.v4.media.session.f_2.j("No running callback found for connection, sid=", str));
        }
        return transportFindRunning;
    }

    public final Transport findOrLaunchService(WhisperLinkTransport whisperLinkTransport, String str, int i) throws TransportException, InterruptedException {
        AudioAlbumFragment audioAlbumFragment = ((Identity) this.host).registry;
        long launchTimeout = Identity.launchTimeout;
        // No launch is attempted when there is no AppRequest for the sid, or when the sid is
        // pending or passes c_2.Q; those cases only log a warning. Every branch ends at the
        // findRunning lookup below.
        AppRequest appRequest = (AppRequest) audioAlbumFragment.services.get(str);
        boolean zContainsKey = audioAlbumFragment.pending.containsKey(str);
        if (appRequest == null) {
            if (!zContainsKey && !com.bumptech.glide.c_2.Q(str)) {
                AdErrorFactory.logWarn("RegistrarService", "Expected startAndWait to launch a service, service not found for: " + str, null);
            }
        } else if (zContainsKey || com.bumptech.glide.c_2.Q(str)) {
            AdErrorFactory.logWarn("RegistrarService", "Bad SID found attempting to start system service: " + str, null);
        } else {
            boolean alreadyRunning;
            // The AppRequest monitor is held for the whole check and wait, because wait() below
            // requires it. The starting set lets only the first thread call start(); later threads
            // just wait.
            synchronized (appRequest) {
                alreadyRunning = audioAlbumFragment.running.containsKey(str);
                if (alreadyRunning) {
                    AdErrorFactory.logInfo("RegistrarService", str + " is already running. Not starting it again.", null);
                } else {
                    synchronized (audioAlbumFragment.starting) {
                        if (audioAlbumFragment.starting.add(str)) {
                            ((ServiceStarter) appRequest).start();
                        } else {
                            AdErrorFactory.logInfo("RegistrarService", str + " is already being started. Waiting for it to start.", null);
                        }
                    }
                    AdErrorFactory.startTrace();
                    try {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        AdErrorFactory.recordMetric("SERVICE_LAUNCH_TIME_" + str, 2, 0.0d);
                        long remaining = launchTimeout;
                        // For example, with a launch timeout of 5000 ms and a wake-up after 1200
                        // ms, remaining becomes 3800. If the clock steps back, elapsed is
                        // negative, remaining exceeds launchTimeout and the loop stops. The loop
                        // also stops as soon as the sid appears in running.
                        while (remaining > 0 && remaining <= launchTimeout && !audioAlbumFragment.running.containsKey(str)) {
                            AdErrorFactory.logInfo("RegistrarService", "Waiting on service " + str + " to launch", null);
                            // wait releases the AppRequest monitor while sleeping, so other
                            // threads can enter the synchronized block during the launch.
                            appRequest.wait(remaining);
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            long elapsed = jCurrentTimeMillis2 - jCurrentTimeMillis;
                            remaining -= elapsed;
                            AdErrorFactory.logInfo("RegistrarService", "diff=" + elapsed + ", remaining timeout=" + remaining, null);
                            jCurrentTimeMillis = jCurrentTimeMillis2;
                        }
                        if (!audioAlbumFragment.running.containsKey(str)) {
                            AdErrorFactory.recordMetric("SERVICE_LAUNCH_TIME_" + str, 4, 0.0d);
                            AdErrorFactory.recordMetric("SERVICE_LAUNCH_TIMED_OUT_" + str, 1, 1.0d);
                            AdErrorFactory.logWarn("RegistrarService", str + " timed out trying to launch.", null);
                            throw new TransportException(str + " timed out trying to launch.");
                        }
                        AdErrorFactory.recordMetric("SERVICE_LAUNCH_TIME_" + str, 3, 0.0d);
                        AdErrorFactory.logInfo("RegistrarService", str + " successfully launched, continuing", null);
                    } finally {
                        // Runs after success and timeout alike, so a later connection may call
                        // start() again. A waiting thread that did not add the sid still removes
                        // it.
                        synchronized (audioAlbumFragment.starting) {
                            audioAlbumFragment.starting.remove(str);
                        }
                    }
                }
            }
            if (!alreadyRunning) {
                AdErrorFactory.logInfo("RegistrarService", "Service " + str + " has launched, continuing to process connection", null);
            }
        }
        // Whatever happened above, the result comes only from the running registry. A miss gives
        // status 404.
        Transport transportFindRunning = ((Identity) this.host).registry.findRunning(str);
        if (transportFindRunning != null) {
            return transportFindRunning;
        }
        AdErrorFactory.logError(((Identity) this.host).tag, "Service is null: " + str, null);
        whisperLinkTransport.statusCode = 404;
        throw new TransportException(android.support.v4.media.session.f_2.j("No running service found for connection, sid=", str));
    }

    public final TitleHolder checkServiceAccess(String str, WhisperLinkTransport whisperLinkTransport) throws TransportException {
        // An unknown sid gets a placeholder titled SERVICE_UNKNOWN whose flag fields are left at
        // their defaults. The checks below then run on that placeholder.
        TitleHolder titleHolderFind = ((Identity) this.host).registry.lookup.find(com.bumptech.glide.c_2.G(), str);
        if (titleHolderFind == null) {
            titleHolderFind = new TitleHolder();
            titleHolderFind.title = "SERVICE_UNKNOWN";
        }
        String str2 = whisperLinkTransport.connectionInfo.route;
        boolean zHasFlag = AdErrorFactory.hasFlag(titleHolderFind.discoveryMode, ServiceDiscoveryMode.SYMMETRIC);
        AdErrorFactory.logInfo(((Identity) this.host).tag, "Service: " + titleHolderFind.title + " requires symmetric discovery=" + zHasFlag, null);
        // Checks run in this order, and the first one that fails sets the status. Symmetric
        // discovery gives 505 when c_2.y returns null for the route, local scope gives 404, a
        // security mismatch gives 404, and a direct connection without DIRECT_ALLOWED gives 506.
        if (zHasFlag && com.bumptech.glide.c_2.y(str2) == null) {
            whisperLinkTransport.statusCode = 505;
            throw new TransportException(android.support.v4.media.session.f_2.j("Incoming connection is from unknown device=", str2));
        }
        if (AdErrorFactory.hasFlag(titleHolderFind.scope, ServiceScope.LOCAL)) {
            whisperLinkTransport.statusCode = 404;
            throw new TransportException(ConnectionTypeMapper.join("Local service ", str, " can't be executed from remote device!"));
        }
        // The secure flag must equal the identity's secure setting exactly. A non-secure service
        // on a secure identity also fails, with the same message.
        if (AdErrorFactory.hasFlag(titleHolderFind.securityLevel, SecurityLevel.SECURE) != ((Identity) this.host).secure) {
            whisperLinkTransport.statusCode = 404;
            throw new TransportException("This service requires a secure connection.");
        }
        if (!whisperLinkTransport.directConnect || AdErrorFactory.hasFlag(titleHolderFind.discoveryMode, ServiceDiscoveryMode.DIRECT_ALLOWED)) {
            return titleHolderFind;
        }
        whisperLinkTransport.statusCode = 506;
        throw new TransportException("Service does not allow direct application connection");
    }
}
