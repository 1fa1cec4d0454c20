/*
 * Bundles a small job as an integer kind plus two untyped slots, target and payload, so one
 * Runnable class can be handed to executors, handlers or threads for many unrelated tasks. run()
 * switches on kind, casts target and payload to whatever types that branch expects, and performs
 * the work: opening an overflow menu popup, dispatching a diff result to list callbacks, resuming
 * a coroutine from a future, scheduling work, retrying a router's serve loop and the platform
 * start, reporting billing timeouts, configuring worker threads and more. Any kind without its own
 * case, including negative values, falls to the default branch, which chains a Callable's Task.
 * Every Throwable leaving a branch is rethrown unchanged through sneakyThrow, so checked
 * exceptions escape run() without wrapping.
 */
package app.background;

import android.app.Application;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.X_2;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.u_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidParameterException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import analytics.Logger;
import app.model.SearchFilter;
import app.model.TitleHolder;
import billing.BillingResults;
import billing.BillingService;
import billing.ListCallback;
import billing.PurchaseReceiver;
import billing.QueryCallback;
import billing.ResponseResult;
import billing.ResultCallback;
import billing.StatusCallback;
import browser.TabSession;
import channels.ChannelFactory;
import channels.ChannelSecurity;
import channels.WhisperServerTransport;
import concurrent.PendingResult;
import config.SharedState;
import connectivity.ConnectionTypeMapper;
import constraints.ConstraintObserver;
import core.PlatformCoreManager;
import core.PlatformProvider;
import coroutines.CoroutineUtils;
import coroutines.ResumableTask;
import deferred.DeferredTask;
import discovery.ManagerHandle;
import executors.SequentialExecutor;
import app.media.MultiHandler;
import jmdns.JmdnsManager;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PopupHelper;
import navigation.NavigationHelper;
import outcome.Outcome;
import platform.AndroidPlatformContext;
import platform.NetworkStateMonitor;
import platform.PlatformContext;
import platform.PlatformManager;
import platform.PluginResolver;
import platformstate.PlatformState;
import platformstate.StateCallback;
import preferences.SettingsManager;
import app.pro.BillingManager;
import routing.ThreadPoolRouter;
import rpc.RpcException;
import scheduling.DelayedScheduler;
import server.ServerException;
import R.SimInfo;
import strict.GuardedThreadFactory;
import support.AdErrorFactory;
import support.ConnectivityListener;
import support.TaskRunner;
import sync.SettingsSync;
import tags.TagController;
import app.util.StringUtils;
import trackers.StateTracker;
import web.WebViewHolder;
import workmodel.WorkItem;

/**
 * All three fields are final and set only by the constructors; their runtime types must match the
 * casts the chosen kind's branch performs, or run() fails with a ClassCastException that
 * propagates unchanged.
 */
public final class TaskDispatcher implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    /**
     * Takes (kind, target, payload), while the overload further down takes (payload, target,
     * kind); both fill the same fields, so callers must follow the order of the overload they
     * call.
     */
    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private void failWithNull() {
        ((DeferredTask) target).getClass();
        throw null;
    }

    /**
     * Holds the worker's c lock for the whole check, so reading d and the call on f cannot
     * interleave with other code that locks c; d decides whether f receives a freshly built o_2 or
     * the payload cast to PendingResult.
     */
    private void handleConstraintUpdate() {
        synchronized (((ConstraintTrackingWorker) target).c) {
            if (((ConstraintTrackingWorker) target).d) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                androidx.work.o_2 failure = new androidx.work.o_2();
                worker.f.i(failure);
            } else {
                ((ConstraintTrackingWorker) target).f.k((PendingResult) payload);
            }
        }
    }

    /**
     * Holds the monitor's lock while logging its current state and passing the listener to the
     * platform manager singleton, so both see the same monitor state; the nested block on
     * SharedState.lock makes this call wait until any other holder of that lock has released it.
     */
    private void removeNetworkListener() {
        NetworkStateMonitor manager = (NetworkStateMonitor) target;
        ConnectivityListener listener = (ConnectivityListener) payload;
        synchronized (manager) {
            AdErrorFactory.info("NetworkStateChangeListener", manager.state.toString(), null);
            PlatformManager.getInstance().configureConsumer(listener);
            // Acquires and releases the shared lock without doing anything under it.
            synchronized (SharedState.lock) {
            }
        }
    }

    @Override
    public final void run() {
        // The outer try sends every failure, checked or not, to sneakyThrow, which lets run() keep
        // Runnable's signature while still propagating the original throwable.
        try {
            switch (this.kind) {
                case 0: {
                    MenuPresenter holder = (MenuPresenter) this.target;
                    // The menu model's callback hears about the mode change before any popup work,
                    // and only when both the model and its callback are non-null.
                    MenuModel owner = holder.menuModel;
                    if (owner != null) {
                        MenuCallback listener = owner.callback;
                        if (listener != null) {
                            listener.onModeChange(owner);
                        }
                    }
                    View menuView = (View) holder.menuView;
                    // The popup is handled only when the menu view is attached to a window, since
                    // a detached view has a null window token.
                    if (menuView != null && menuView.getWindowToken() != null) {
                        PopupHelper thread = (OverflowPopup) this.payload;
                        // A popup that is already showing is simply recorded on the presenter; one
                        // that is not showing is shown and recorded only when it has an anchor, so
                        // an anchorless popup is neither shown nor stored.
                        if (!thread.isShowing()) {
                            if (thread.anchor != null) {
                                thread.show(0, 0, false, false);
                                holder.overflowPopup = (OverflowPopup) this.payload;
                            }
                        } else {
                            holder.overflowPopup = (OverflowPopup) this.payload;
                        }
                    }
                    // pendingOpen is cleared on every path through this branch, including a
                    // detached view; ViewHolderAction.onForwardingStopped returns false while it
                    // is set.
                    holder.pendingOpen = null;
                    return;
                }
                case 1:
                    ((TabSession) this.target).callback.onMessageChannelReady((Bundle) this.payload);
                    return;
                case 2:
                    ((androidx.core.app.j_2) this.payload).b = this.target;
                    return;
                case 3:
                    ((Application) this.payload).unregisterActivityLifecycleCallbacks((androidx.core.app.j_2) this.target);
                    return;
                case 4:
                    // Calls invoke on k_2.d when it is set, passing a reason string as a fourth
                    // argument, and otherwise on k_2.e with three arguments; both get payload,
                    // target and Boolean.FALSE.
                    try {
                        if (androidx.core.app.k_2.d != null) {
                            androidx.core.app.k_2.d.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            androidx.core.app.k_2.e.invoke(this.payload, this.target, Boolean.FALSE);
                        }
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException, not a subclass, whose message starts with
                        // "Unable to stop" is rethrown; every other RuntimeException is dropped
                        // without logging, and any other Throwable, such as a reflection failure,
                        // is logged and dropped.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    } catch (Throwable th) {
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    }
                    return;
                case 5: {
                    androidx.recyclerview.widget.d_2 diff = (androidx.recyclerview.widget.d_2) this.target;
                    androidx.recyclerview.widget.g_2 state = diff.g;
                    // Proceeds only while state.g still equals diff.d; otherwise the computed
                    // result is discarded and state is left as it was.
                    if (state.g == diff.d) {
                        List newList = diff.c;
                        s_2 result = (s_2) this.payload;
                        Runnable commit = diff.f;
                        List old = state.f;
                        // The new list and its read-only view are installed before any callback
                        // runs, and the previous f is kept in old for the state.a call at the end.
                        state.e = newList;
                        state.f = Collections.unmodifiableList(newList);
                        result.getClass();
                        X_2 callback = state.a;
                        // Every callback goes through an h_2: an existing h_2 is reused rather
                        // than wrapped again, and its e() is called once after the walk finishes.
                        h_2 batchingList = callback instanceof h_2 ? (h_2) callback : new h_2(callback);
                        ArrayDeque deque = new ArrayDeque();
                        List diffs = result.a;
                        // Walks result.a from its last element to its first, with oldIndex
                        // starting at result.e and newIndex at result.f; currentSize starts equal
                        // to oldIndex and moves by one on each b or a call, so positions derived
                        // from it count from the list as already adjusted.
                        int diffIndex = diffs.size() - 1;
                        int currentSize = result.e;
                        int newIndex = result.f;
                        int oldIndex = currentSize;
                        while (diffIndex >= 0) {
                            r_2 snake = (r_2) diffs.get(diffIndex);
                            int snakeSize = snake.c;
                            int endX = snake.a + snakeSize;
                            int endY = snake.b + snakeSize;
                            while (true) {
                                // Visits each old position above this element's end a + c, highest
                                // first. Example: with a = 2, c = 3 and oldIndex = 7, endX is 5,
                                // positions 6 and 5 are handled, and the loop stops once oldIndex
                                // reaches 5.
                                if (oldIndex <= endX) {
                                    break;
                                }
                                oldIndex--;
                                int status = result.b[oldIndex];
                                // A status with bit 4 or bit 8 set (mask 12) carries an index in
                                // its bits above the fourth. When s_2.a returns an entry, its b
                                // gives the position currentSize - b - 1 passed to d, and bit 4
                                // adds a c call for that position; when it returns null, a u_2 for
                                // this old position is queued with true.
                                if ((status & 12) != 0) {
                                    int flag = status >> 4;
                                    u_2 match = s_2.a(deque, flag, false);
                                    if (match != null) {
                                        int status2 = (currentSize - match.b) - 1;
                                        batchingList.d(oldIndex, status2);
                                        if ((status & 4) != 0) {
                                            batchingList.c(status2, 1, result.d.g(oldIndex, flag));
                                        }
                                    } else {
                                        deque.add(new u_2(oldIndex, (currentSize - oldIndex) - 1, true));
                                    }
                                } else {
                                    // A status with neither bit set takes the b path and shrinks
                                    // currentSize by one.
                                    batchingList.b(oldIndex, 1);
                                    currentSize--;
                                }
                            }
                            // Mirrors the old-side walk for new positions above b + c: a plain
                            // status takes the a path and grows currentSize by one, and entries
                            // queued from this side record currentSize - oldIndex with false.
                            while (newIndex > endY) {
                                newIndex--;
                                int status3 = result.c[newIndex];
                                if ((status3 & 12) != 0) {
                                    int flag2 = status3 >> 4;
                                    u_2 match2 = s_2.a(deque, flag2, true);
                                    if (match2 == null) {
                                        deque.add(new u_2(newIndex, currentSize - oldIndex, false));
                                    } else {
                                        int status4 = (currentSize - match2.b) - 1;
                                        batchingList.d(status4, oldIndex);
                                        if ((status3 & 4) != 0) {
                                            batchingList.c(oldIndex, 1, result.d.g(flag2, newIndex));
                                        }
                                    }
                                } else {
                                    batchingList.a(oldIndex, 1);
                                    currentSize++;
                                }
                            }
                            int flag3 = snake.b;
                            int flag4 = snake.a;
                            // Inside the element, old index a + m pairs with new index b + m; only
                            // pairs whose old status has low four bits equal to 2 get a c call,
                            // carrying whatever result.d.g returns for that pair.
                            for (int m = 0; m < snake.c; m++) {
                                int l = flag3 + m;
                                int k = flag4 + m;
                                if ((result.b[k] & 15) == 2) {
                                    batchingList.c(k, 1, result.d.g(k, l));
                                }
                            }
                            // The next, earlier element is walked from this element's start, so
                            // each gap between consecutive elements is covered exactly once.
                            oldIndex = snake.a;
                            newIndex = snake.b;
                            diffIndex--;
                        }
                        // e() runs after the whole walk and before state.a, which receives the
                        // previous list and the diff's f Runnable.
                        batchingList.e();
                        state.a(old, commit);
                        return;
                    }
                    return;
                }
                case 6:
                    failWithNull();
                    return;
                case 7: {
                    Runnable task = (Runnable) this.payload;
                    try {
                        task.run();
                        throw null;
                    } catch (Throwable th2) {
                        ConnectionTypeMapper.complete(this.target);
                        throw null;
                    }
                }
                case 8:
                    // get() blocks until the PendingResult completes; its value then resumes the
                    // continuation.
                    try {
                        ResumableTask continuation = (ResumableTask) this.payload;
                        Object obj = ((PendingResult) this.target).get();
                        Outcome.Companion inline = Outcome.Companion;
                        continuation.resumeWith(obj);
                        return;
                    } catch (Throwable th3) {
                        // The cause is preferred when present, so an exception wrapped by get()
                        // reaches the continuation as its inner failure; a CancellationException
                        // cancels the continuation, and anything else resumes it with a failure
                        // built from that throwable.
                        Throwable cause = th3.getCause();
                        Throwable throwable = cause == null ? th3 : cause;
                        if (th3 instanceof CancellationException) {
                            ((ResumableTask) this.payload).cancel(throwable);
                            return;
                        } else {
                            ResumableTask failedContinuation = (ResumableTask) this.payload;
                            Outcome.Companion inline2 = Outcome.Companion;
                            failedContinuation.resumeWith(CoroutineUtils.createFailure(throwable));
                            return;
                        }
                    }
                case 9:
                    // The work item's id is logged before the item goes to the target's scheduler.
                    androidx.work.r_2.h().f(DelayedScheduler.TAG, android.support.v4.media.session.f_2.j("Scheduling work ", ((WorkItem) this.payload).id));
                    ((DelayedScheduler) this.target).scheduler.schedule((WorkItem) this.payload);
                    return;
                case 10:
                    // Each observer's currentValue is set from the tracker's currentState, read
                    // again for every observer, and its callback is then notified with that stored
                    // value.
                    for (ConstraintObserver listener : (List<ConstraintObserver>) this.payload) {
                        listener.currentValue = ((StateTracker) this.target).currentState;
                        listener.notifyCallback(listener.callback, listener.currentValue);
                    }
                    return;
                case 11: {
                    Runnable tester = (Runnable) this.target;
                    // scheduleNext sits in finally, so the executor's next step runs whether the
                    // task returns or throws, and a throwable still propagates after it.
                    try {
                        tester.run();
                        return;
                    } finally {
                        ((SequentialExecutor) this.payload).scheduleNext();
                    }
                }
                case 12:
                    handleConstraintUpdate();
                    return;
                case 13: {
                    ManagerHandle handle = (ManagerHandle) this.target;
                    // Calls made before the handle is started are only logged. Once it is started,
                    // the search is reset only when the new filter's account hint differs from the
                    // current search's, as NavigationHelper.areEqual decides; an equal hint does
                    // nothing.
                    if (handle.started) {
                        JmdnsManager manager = (JmdnsManager) handle.manager;
                        SearchFilter filter = (SearchFilter) this.payload;
                        if (!NavigationHelper.areEqual(manager.currentSearch.accountHint, filter.accountHint)) {
                            AdErrorFactory.info("JmdnsManager", "resetSearch(): account hint was=" + manager.currentSearch.accountHint + " now=" + filter.accountHint + " last search=" + manager.lastSearch, null);
                            manager.resetSearch();
                            return;
                        }
                        return;
                    }
                    AdErrorFactory.error("JmdnsManager", "Out of Order resetSearch call. This should not happen", null);
                    return;
                }
                case 14: {
                    ManagerHandle handle = (ManagerHandle) this.target;
                    // Discovery records are added only after the handle is started; earlier calls
                    // are logged and dropped.
                    if (handle.started) {
                        ((JmdnsManager) handle.manager).addDiscoveryRecord((TitleHolder) this.payload);
                        return;
                    }
                    AdErrorFactory.error("JmdnsManager", "Out of Order addDiscoveryRecord call. This should not happen", null);
                    return;
                }
                case 15:
                    // Makes up to four serve attempts. The started flag is read under the
                    // manager's lock at the top of each attempt and ends the loop once it is
                    // false. Attempt 0 serves the router as it is; attempts 1 to 3 first rebuild
                    // its server transport and skip to the next attempt if the rebuild fails.
                    for (int i = 0; i < 4; i++) {
                        PlatformCoreManager router = (PlatformCoreManager) this.target;
                        int defaultPriority = PlatformCoreManager.DEFAULT_PRIORITY;
                        boolean isRunning = false;
                        synchronized (router) {
                            isRunning = router.started;
                        }
                        if (!isRunning) {
                            AdErrorFactory.debug("PlatformCoreManager", "Platform is not started, no need to serve thread pool router anymore", null);
                            return;
                        }
                        if (i != 0) {
                            PlatformCoreManager router2 = (PlatformCoreManager) this.target;
                            ThreadPoolRouter poolRouter = (ThreadPoolRouter) this.payload;
                            boolean success = false;
                            try {
                                boolean reInit = false;
                                // Rebuilding needs the current transport to be the same transport
                                // class built here, a factory registered under the router's
                                // channel, and a delegate transport from createDelegateTransport;
                                // each missing piece is logged and leaves success false.
                                if (poolRouter.serverTransport instanceof WhisperServerTransport) {
                                    String channelName = poolRouter.channel;
                                    ChannelFactory factory = (ChannelFactory) router2.channelFactories.get(channelName);
                                    if (factory != null) {
                                        boolean isSecure = poolRouter.secure;
                                        com.bumptech.glide.d_2 transport = PlatformCoreManager.createDelegateTransport(factory, isSecure);
                                        if (transport != null) {
                                            if (isSecure) {
                                                StringUtils.checkNotNull(router2.findService(ChannelSecurity.class));
                                                throw null;
                                            }
                                            // On an insecure channel the new transport replaces
                                            // the old one, the factory is started and the service
                                            // registry updated, and only then does reInit record
                                            // success.
                                            poolRouter.setServerTransport(new WhisperServerTransport(transport, channelName, false));
                                            factory.start();
                                            router2.getServiceRegistry().update(false);
                                            reInit = true;
                                        } else {
                                            AdErrorFactory.error("PlatformCoreManager", "Fail to get a delegate server transport after retries. ", null);
                                        }
                                    } else {
                                        AdErrorFactory.error("PlatformCoreManager", "Invalid external communication channel factory", null);
                                    }
                                } else {
                                    AdErrorFactory.error("PlatformCoreManager", "The server transport is not a valid TWhisperLinkServerTransport", null);
                                }
                                success = reInit;
                            } catch (RpcException e2) {
                                AdErrorFactory.error("PlatformCoreManager", "Could not re-create server transport:" + e2.getMessage(), null);
                            }
                            AdErrorFactory.debug("PlatformCoreManager", "Result of re-initializing router :" + success + ", on channel :" + ((ThreadPoolRouter) this.payload).channel + ", isSecure :" + ((ThreadPoolRouter) this.payload).secure, null);
                            if (!success) {
                                AdErrorFactory.debug("PlatformCoreManager", "Fail to recreate thread pool router, try again", null);
                                continue;
                            }
                        }
                        // stopped is cleared before serve(). If it reads true after serve()
                        // returns or throws ServerException, the loop ends; otherwise the router
                        // is shut down and the next attempt begins.
                        try {
                            ((ThreadPoolRouter) this.payload).stopped.compareAndSet(true, false);
                            AdErrorFactory.debug("PlatformCoreManager", "Started router on channel :" + ((ThreadPoolRouter) this.payload).channel + ", isSecure :" + ((ThreadPoolRouter) this.payload).secure + ". Attempting to serve", null);
                            ((ThreadPoolRouter) this.payload).serve();
                        } catch (ServerException e3) {
                            AdErrorFactory.warning("PlatformCoreManager", StringUtils.startBuilder("Thread pool serve failed, retry=", i, ", channel=").append(((ThreadPoolRouter) this.payload).channel).append(", isSecure=").append(((ThreadPoolRouter) this.payload).secure).toString(), e3);
                        }
                        if (!((ThreadPoolRouter) this.payload).stopped.get()) {
                            ((ThreadPoolRouter) this.payload).shutdown();
                        } else {
                            AdErrorFactory.debug("PlatformCoreManager", "Thread pool is stopped normally, don't need to retry anymore", null);
                            return;
                        }
                    }
                    return;
                case 16:
                    removeNetworkListener();
                    return;
                case 17: {
                    AdErrorFactory.trace();
                    SimInfo simInfo = (SimInfo) this.target;
                    AndroidPlatformContext profileState = (AndroidPlatformContext) this.payload;
                    simInfo.getClass();
                    // The platform manager singleton is created only when getInstance() returns
                    // null: PluginResolver is built reflectively with the context as its only
                    // constructor argument, and each reflection failure is rethrown as an
                    // IllegalArgumentException with the original as its cause.
                    if (PlatformManager.getInstance() == null) {
                        Class<PlatformManager> platformManagerClass = PlatformManager.class;
                        synchronized (platformManagerClass) {
                            PlatformProvider provider;
                            try {
                                provider = (PlatformProvider) PluginResolver.class.getDeclaredConstructor(PlatformContext.class).newInstance(profileState);
                            } catch (InstantiationException e4) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e4);
                            } catch (IllegalAccessException e5) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e5);
                            } catch (ClassCastException e6) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e6);
                            } catch (SecurityException e8) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e8);
                            } catch (NoSuchMethodException e9) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e9);
                            } catch (InvocationTargetException e10) {
                                throw new IllegalArgumentException("Could not load default Whisperlink SDK Implementation.", e10);
                            }
                            // The instance field is checked again under the class lock and an
                            // InvalidParameterException is thrown if it is already set, so this
                            // path never replaces an existing instance; initialize receives the
                            // same plugin that created it.
                            synchronized (platformManagerClass) {
                                if (PlatformManager.instance != null) {
                                    throw new InvalidParameterException("Platform already initialized!!");
                                }
                                PluginResolver plugin = (PluginResolver) provider;
                                PlatformManager.instance = plugin.createPlatformRegistry();
                                PlatformManager.instance.initialize(plugin);
                            }
                        }
                    }
                    // Makes up to three start attempts. A success sets RUNNING under the target's
                    // lock and posts StateCallback(owner, 1, 0); each failure is logged with its
                    // attempt number, and the third sets STOPPED and posts StateCallback(owner, 3,
                    // 1). Example: failures on attempts one and two log 1 and 2, and a third
                    // failure logs 3 and stops.
                    for (int i2 = 0; i2 < 3; i2++) {
                        try {
                            PlatformManager.getInstance().start();
                            synchronized (((SimInfo) this.target).lock) {
                                ((SimInfo) this.target).state = PlatformState.RUNNING;
                                SimInfo owner = (SimInfo) this.target;
                                synchronized (owner) {
                                    TaskRunner.post(new StateCallback(owner, 1, 0), "WhisperLinkPlatform_callbk");
                                }
                            }
                            return;
                        } catch (Exception exc) {
                            int retryCnt2 = i2 + 1;
                            AdErrorFactory.error("WhisperLinkPlatform", "Could not start Platform Manager on retry: " + retryCnt2, exc);
                            if (retryCnt2 >= 3) {
                                synchronized (((SimInfo) this.target).lock) {
                                    ((SimInfo) this.target).state = PlatformState.STOPPED;
                                    SimInfo owner = (SimInfo) this.target;
                                    synchronized (owner) {
                                        TaskRunner.post(new StateCallback(owner, 3, 1), "WhisperLinkPlatform_callbk");
                                    }
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
                case 18: {
                    TagController controller = (TagController) this.payload;
                    controller.getClass();
                    // The controller's work is handed to TaskRunner.execute under the name
                    // "TagUnset" instead of running on this thread.
                    TaskRunner.execute(new androidx.activity.i_2(controller, 16), "TagUnset");
                    return;
                }
                case 19: {
                    BillingService builder = (BillingService) this.payload;
                    ResponseResult result2 = (ResponseResult) this.target;
                    // The purchase result goes to the receiver's listener, cast to BillingManager,
                    // with null as the second argument; with no listener only a log line is
                    // written and the result is dropped.
                    if (((PurchaseReceiver) builder.broadcastManager.receiver).listener != null) {
                        ((BillingManager) ((PurchaseReceiver) builder.broadcastManager.receiver).listener).handlePurchaseResult(result2, null);
                        return;
                    }
                    PurchaseReceiver receiver = (PurchaseReceiver) builder.broadcastManager.receiver;
                    int result3 = PurchaseReceiver.RECEIVER_FLAGS;
                    receiver.getClass();
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
                case 20: {
                    BillingService service = (BillingService) this.payload;
                    ResultCallback callback = (ResultCallback) this.target;
                    // On timeout, an event built from 24, 3 and SERVICE_TIMEOUT is logged before
                    // the callback receives SERVICE_TIMEOUT.
                    service.logger.log(Logger.buildEvent(24, 3, BillingResults.SERVICE_TIMEOUT));
                    callback.onResult(BillingResults.SERVICE_TIMEOUT);
                    return;
                }
                case 21: {
                    Object result4 = this.payload;
                    // The future is cancelled with interruption only while it is neither done nor
                    // cancelled, and only then does the optional target Runnable run; after the
                    // future completes this branch does nothing.
                    if (!((Future) result4).isDone() && !((Future) result4).isCancelled()) {
                        Runnable runnable2 = (Runnable) this.target;
                        ((Future) result4).cancel(true);
                        zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                        if (runnable2 != null) {
                            runnable2.run();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 22: {
                    BillingService service = (BillingService) this.payload;
                    QueryCallback callback = (QueryCallback) this.target;
                    // Same timeout shape as kind 20, with 8 as the second event argument and null
                    // in place of a query result.
                    service.logger.log(Logger.buildEvent(24, 8, BillingResults.SERVICE_TIMEOUT));
                    callback.onQueryResult(BillingResults.SERVICE_TIMEOUT, null);
                    return;
                }
                case 23: {
                    BillingService service = (BillingService) this.payload;
                    ListCallback callback = (ListCallback) this.target;
                    service.logger.log(Logger.buildEvent(24, 9, BillingResults.SERVICE_TIMEOUT));
                    // The list callback gets SERVICE_TIMEOUT together with the list returned by
                    // zzaf.zzk(), after an event with 9 as its second argument.
                    callback.onListResult(BillingResults.SERVICE_TIMEOUT, zzaf.zzk());
                    return;
                }
                case 24: {
                    BillingService service = (BillingService) this.payload;
                    StatusCallback callback = (StatusCallback) this.target;
                    // Same timeout shape, logged with 11 as the second event argument.
                    service.logger.log(Logger.buildEvent(24, 11, BillingResults.SERVICE_TIMEOUT));
                    callback.onStatus(BillingResults.SERVICE_TIMEOUT);
                    return;
                }
                case 25: {
                    Runnable command = (Runnable) this.payload;
                    // Sets the calling thread's priority to 10, Android's background level, before
                    // running the command; nothing restores it afterwards, so the thread keeps the
                    // lower priority.
                    android.os.Process.setThreadPriority(10);
                    command.run();
                    return;
                }
                case 26: {
                    GuardedThreadFactory guard = (GuardedThreadFactory) this.target;
                    // With strictNetwork set, StrictMode's penaltyDeath kills the process on any
                    // network access from this thread, and the policy stays on the thread for
                    // later work.
                    if (guard.strictNetwork) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) this.payload).run();
                        return;
                    } catch (Throwable th4) {
                        // A Throwable from the task goes to the factory's errorHandler and does
                        // not propagate out of run().
                        guard.errorHandler.handleError(th4);
                        return;
                    }
                }
                case 27:
                    ((WebView) this.payload).destroy();
                    return;
                case 28:
                    SettingsSync.apply((SettingsSync) this.target, (SettingsManager) this.payload);
                    return;
                default:
                    // Kinds without a case call the payload Callable, expecting a Task, and chain
                    // a MultiHandler built from this dispatcher with 7; only an Exception from
                    // call() fails the target TaskCompletionSource, while an Error propagates.
                    try {
                        ((Task) ((Callable) this.payload).call()).continueWith(new MultiHandler(this, 7));
                        return;
                    } catch (Exception e11) {
                        ((TaskCompletionSource) this.target).setException(e11);
                        return;
                    }
            }
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    /**
     * Fixes kind 27, so run() destroys the holder's WebView; the WebView is read here at
     * construction, not when run() executes.
     */
    public TaskDispatcher(WebViewHolder owner) {
        this.kind = 27;
        this.target = owner;
        this.payload = owner.webView;
    }

    /**
     * Same fields as the first constructor, with payload first and kind last.
     */
    public TaskDispatcher(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // Rethrows the throwable unchanged, whether checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime; the declared
        // RuntimeException return lets callers write throw sneakyThrow(x), although the method
        // never returns.
        throw (T) thrown;
    }
}
