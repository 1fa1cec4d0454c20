/*
 * Brings the local device runtime up and takes it down. startPlatform opens the auth database if
 * it is closed and starts a new HandlerThread whose Handler receives connectivity and clock
 * broadcasts. It then pushes the parsed service descriptors into the registrar and queues a start
 * HashTask. stopPlatform closes the database helper, unregisters both receivers, quits the thread
 * and queues a stop HashTask. addRoutesForChannels records a route on the local Device for each
 * available external channel. PlatformManager.initialize fills the fields and must run first,
 * because serviceMap, serviceRegistry and platformInfo are read without null checks.
 */
package platform;

import registrar.RegisteredService;
import registrar.RegistrarService;
import registrar.RegistrarTask;
import registrar.ServiceDescriptor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.model.AccessLevel;
import app.model.TitleHolder;
import app.model.Device;
import app.model.Route;

import auth.AuthDataStorageProviderImpl;
import auth.AuthProvider;

import channel.Channel;
import channel.ExternalChannel;

import core.AndroidPlatformManager;

import data.AuthDatabaseHelper;
import data.ServiceConfig;

import hash.HashServicesDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import time.TimeChangeReceiver;

import dc.TransportException;

import util.AdErrorFactory;
import util.NetworkState;
import util.ThreadUtils;

import app.background.ServiceRegistry;

public final class GenericAndroidPlatform implements EventTracker {

    /**
     * Local Device identity built during initialization. addRoutesForChannels adds routes to it,
     * keyed by channel id.
     */
    public Device platformInfo;

    /**
     * Component table keyed by Class. PlatformManager.getComponent and hasComponent check it
     * before the plugin resolver, and startPlatform and stopPlatform take the storage provider
     * from it rather than from the storage field.
     */
    public HashMap serviceMap;

    public AuthDataStorageProviderImpl storage;
    public HashServicesDatabase hashDatabase;
    public ServiceRegistry serviceRegistry;

    /**
     * Each receiver field is non-null only while its receiver is registered. Every teardown path
     * nulls the field after deregistering, so a later start builds and registers fresh instances.
     */
    public NetworkStateChangeListener networkChangeListener;
    public TimeChangeReceiver timeChangeListener;

    public Context context;

    /**
     * The handler wraps handlerThread's Looper and is passed to registerReceiver, so both
     * receivers run onReceive on that thread rather than on the main thread.
     */
    public Handler handler;
    public HandlerThread handlerThread;

    /**
     * Unregisters a receiver without letting a failure escape. An exception from
     * unregisterReceiver, such as for a receiver that is not registered, is logged as a warning. A
     * null context or receiver is logged at debug level and otherwise ignored.
     */
    public static void deregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
                return;
            } catch (Exception e) {
                AdErrorFactory.warn("GenericAndroidPlatform", "Could not deregister receiver", e);
                return;
            }
        }
        AdErrorFactory.debug("GenericAndroidPlatform",
                "Fail to deregister receiver due to invalid input, context=" + context + ", receiver=" + receiver, null);
    }

    /**
     * Each call replaces the handler thread and both receivers, so calling it twice leaves one set
     * registered. PlatformManager.start calls it only for the first outstanding start.
     */
    public final void startPlatform() {
        AdErrorFactory.debug("GenericAndroidPlatform", "Starting.", null);
        AuthDataStorageProviderImpl storageProvider =
                (AuthDataStorageProviderImpl) this.serviceMap.get(AuthDataStorageProviderImpl.class);
        boolean isOpen;
        // The open flag is static on AuthDatabaseHelper, and stopPlatform clears it while holding
        // this same helper monitor. Reading it under the lock therefore sees a completed close.
        synchronized (storageProvider.dbHelper) {
            isOpen = AuthDatabaseHelper.isOpen;
        }
        if (!isOpen) {
            storageProvider.dbHelper.open();
        }
        // Without a context no thread or receivers are set up, but the registrar step and the
        // HashTask below still run.
        if (this.context != null) {
            // A thread left by a previous start is dismantled first. Its receivers are removed
            // before the thread quits, so no broadcast is delivered to a Looper that is shutting
            // down.
            HandlerThread oldThread = this.handlerThread;
            if (oldThread != null) {
                deregisterReceiver(this.context, this.networkChangeListener);
                this.networkChangeListener = null;
                deregisterReceiver(this.context, this.timeChangeListener);
                this.timeChangeListener = null;
                oldThread.quit();
                this.handlerThread.interrupt();
                this.handlerThread = null;
            }
            // getLooper blocks until the new thread has prepared its Looper, so the Handler built
            // next is bound to a live message queue.
            this.handlerThread = new HandlerThread("GenericAndroidPlatform");
            this.handlerThread.start();
            Looper looper = this.handlerThread.getLooper();
            Handler newHandler = new Handler(looper);
            this.handler = newHandler;
            AdErrorFactory.debug("GenericAndroidPlatform",
                    "Seting up network state change listener, listner=" + this.networkChangeListener, null);
            // The listener is only built and registered when none exists; on a second start the
            // earlier registration was removed above, so it is rebuilt on the new handler.
            if (this.networkChangeListener == null) {
                Context listenerContext = this.context;
                NetworkStateChangeListener listener = new NetworkStateChangeListener();
                // 8 is only the starting value. It stays when there is no connectivity manager or
                // no active network, and otherwise the active network's getType result replaces
                // it.
                int networkType = 8;
                listener.networkType = 8;
                listener.registered = false;
                listener.lastState = null;
                listener.handler = newHandler;
                NetworkState state = new NetworkState();
                state.mobileConnected = false;
                state.mobileAllowed = false;
                state.wifiConnected = false;
                state.ethernetConnected = false;
                listener.state = state;
                if (listenerContext != null) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) listenerContext.getSystemService("connectivity");
                    if (connectivityManager == null) {
                        AdErrorFactory.error("NetworkStateChangeListener",
                                "isWifiOrEthernetConnected: returning false: No connectivity manager found", null);
                    } else {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null) {
                            AdErrorFactory.debug("NetworkStateChangeListener",
                                    "isWifiOrEthernetConnected: returning false: No active network", null);
                        } else {
                            networkType = activeNetworkInfo.getType();
                            AdErrorFactory.debug("NetworkStateChangeListener",
                                    "isWifiOrEthernetConnected: current active network: " + networkType, null);
                        }
                    }
                }
                listener.networkType = networkType;
                // The detected type is applied before mobile use is forced off and marked
                // disconnected. The snapshot published next therefore carries the type together
                // with both mobile flags set to false.
                listener.updateNetworkType(networkType);
                listener.state.mobileAllowed = false;
                AdErrorFactory.info("NetworkStateChangeListener", "setIsMobileConnectionAllowed false", null);
                NetworkState currentState = listener.state;
                currentState.mobileConnected = false;
                // The initial state is published before the receiver is registered, so listeners
                // have a baseline before the first broadcast arrives.
                listener.notifyStateChanged(new NetworkState(currentState));
                this.networkChangeListener = listener;
                try {
                    AdErrorFactory.info("GenericAndroidPlatform",
                            "Registering network state change listener, listener=" + this.networkChangeListener, null);
                    Context registerContext = this.context;
                    NetworkStateChangeListener registeredListener = this.networkChangeListener;
                    IntentFilter filter = new IntentFilter();
                    // The receiver takes the system connectivity-change broadcast and the custom
                    // mobile action. The handler argument makes its onReceive run on the platform
                    // thread.
                    filter.addAction("com.amazon.whisperplay.intent.mobile");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerContext.registerReceiver(registeredListener, filter, null, newHandler);
                } catch (Exception e) {
                    this.networkChangeListener = null;
                    throw new RuntimeException("Starting NetworkStateChangeListener failed", e);
                }
            }

            Handler timeHandler = this.handler;
            if (this.timeChangeListener == null) {
                // Clock and time-zone change broadcasts reach this receiver on the same platform
                // handler thread. On failure the field is cleared before the exception, as for the
                // network listener.
                TimeChangeReceiver receiver = this.timeChangeListener = new TimeChangeReceiver(0);
                try {
                    Context receiverContext = this.context;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.TIME_SET");
                    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                    receiverContext.registerReceiver(receiver, filter, null, timeHandler);
                } catch (Exception e) {
                    this.timeChangeListener = null;
                    throw new RuntimeException("Starting timeChangeListener failed");
                }
            }
        }

        // Dial service descriptors go into registrar.dialServices keyed by their description
        // title. Null entries in the list are skipped.
        RegistrarService registrar = AndroidPlatformManager.get().getRegistrarService();
        ServiceRegistry registry = this.serviceRegistry;
        List services = (List) registry.services;
        List dialServices = (List) registry.dialServices;
        for (ServiceDescriptor descriptor : (List<ServiceDescriptor>) dialServices) {
            if (descriptor != null) {
                registrar.dialServices.put(((ServiceConfig) descriptor).getDescription().title, descriptor);
            }
        }
        ArrayList announced = new ArrayList<>();
        // Each hosted service is filtered before it becomes startable. A service whose access
        // level matches RESTRICTED is ignored when the AuthProvider lookup returns null. A service
        // whose registered description is sameAs the new one is skipped, so reinstalling an
        // unchanged package announces nothing. For example, an unrestricted service with a new sid
        // passes both checks.
        for (ServiceDescriptor descriptor : (List<ServiceDescriptor>) services) {
            ServiceConfig config = (ServiceConfig) descriptor;
            TitleHolder description = config.getDescription();
            String sid = description.title;
            boolean restricted = app.util.StringUtils.matches(config.getDescription().accessLevel, AccessLevel.RESTRICTED);
            String packageName = config.packageName;
            if (restricted && AndroidPlatformManager.get().getComponent(AuthProvider.class) == null) {
                AdErrorFactory.warn("RegistrarService",
                        android.support.v4.media.session.f_2.k("Ignoring invalid service ", sid, " from package ", packageName),
                        null);
                continue;
            }
            RegisteredService registered = (RegisteredService) registrar.registeredServices.get(sid);
            if (registered != null && registered.description.sameAs(description)) {
                AdErrorFactory.debug("RegistrarService", "Re-installing with no change, ignore, sid=" + sid, null);
                continue;
            }
            AdErrorFactory.info("RegistrarService",
                    android.support.v4.media.session.f_2.k("Adding startable service ", sid, " from package ", packageName),
                    null);
            // A service that passes both checks is stored as startable under its sid, indexed
            // together with a Device object, and collected for announcement.
            registrar.startableServices.put(sid, config);
            Device device = com.bumptech.glide.c_2.F();
            registrar.serviceIndex.add(description, device);
            announced.add(description);
        }
        AdErrorFactory.debug("RegistrarService", "services added for announcement=" + announced.size(), null);
        // Re-announcement is queued on a background thread only when something was collected and
        // addServices returns true. With an empty list, addServices is not called at all.
        if (!announced.isEmpty() && registrar.announcer.addServices(announced)) {
            ThreadUtils.execute(new RegistrarTask(1, registrar, false), "RegistrarService_reAnnounce");
        }
        // This HashTask is queued on every start, with or without a context. stopPlatform queues
        // its counterpart with argument 1.
        ThreadUtils.execute(new HashTask(this, 0), "GenericAndroidPlatform_hashStart");
        AdErrorFactory.debug("GenericAndroidPlatform", "Started.", null);
    }

    /**
     * Reverses startPlatform. The helper is closed under its own lock, and the static database
     * reference and open flag are cleared even when close throws. The next startPlatform then sees
     * isOpen false and reopens the database.
     */
    public final void stopPlatform() {
        SQLiteOpenHelper helper =
                ((AuthDataStorageProviderImpl) this.serviceMap.get(AuthDataStorageProviderImpl.class)).dbHelper;
        synchronized (helper) {
            try {
                helper.close();
            } catch (Exception e) {
                AdErrorFactory.error("AuthDataStorageProviderImpl", "Unable to close database!", e);
            }
            AuthDatabaseHelper.database = null;
            AuthDatabaseHelper.isOpen = false;
        }

        AdErrorFactory.debug("GenericAndroidPlatform", "Stopping.", null);
        // With no context nothing was registered, so only the database close and the stop HashTask
        // take effect.
        if (this.context != null) {
            AdErrorFactory.info("GenericAndroidPlatform",
                    "Tearing down network state change listener, listner=" + this.networkChangeListener, null);
            NetworkStateChangeListener listener = this.networkChangeListener;
            if (listener != null) {
                deregisterReceiver(this.context, listener);
                this.networkChangeListener = null;
            }

            AdErrorFactory.info("GenericAndroidPlatform", "Tearing down time change listener", null);
            TimeChangeReceiver receiver = this.timeChangeListener;
            if (receiver != null) {
                deregisterReceiver(this.context, receiver);
                this.timeChangeListener = null;
            }

            HandlerThread thread = this.handlerThread;
            // quit stops the Looper and interrupt wakes the thread if it is blocked. Clearing the
            // field lets a later startPlatform create a fresh thread.
            if (thread != null) {
                thread.quit();
                this.handlerThread.interrupt();
                this.handlerThread = null;
            }
        }

        ThreadUtils.execute(new HashTask(this, 1), "GenericAndroidPlatform_hashStop");
        AdErrorFactory.debug("GenericAndroidPlatform", "Stopped.", null);
    }

    /**
     * Gathers the consumers whose isAvailable is true, then adds each one's route to platformInfo
     * under its channel id. An empty consumer map, or one with no available channel, leads to the
     * error log at the end instead. Availability is checked again before getRoute, so a channel
     * that becomes unavailable between the two passes is skipped. A null route adds nothing, and a
     * TransportException only logs a warning before the loop continues.
     * PlatformManager.getInstance must already be set.
     */
    public final void addRoutesForChannels() {
        Collection consumers = PlatformManager.getInstance().channelConsumers.values();
        ArrayList available = new ArrayList<>(consumers.size());
        if (consumers.size() > 0) {
            for (Channel channel : (Collection<Channel>) consumers) {
                if (channel.isAvailable()) {
                    available.add(channel);
                }
            }
        } else {
            available = null;
        }

        ExternalChannel[] channels;
        if (available == null) {
            channels = null;
        } else {
            channels = new ExternalChannel[available.size()];
            available.toArray(channels);
        }

        if (channels != null && channels.length != 0) {
            int length = channels.length;
            for (int i = 0; i < length; i++) {
                ExternalChannel channel = channels[i];
                if (channel.isAvailable()) {
                    try {
                        if (false) {
                            throw (TransportException) null;
                        }
                        Route route = channel.getRoute();
                        if (route != null) {
                            this.platformInfo.addRoute(route, channel.getChannelId());
                        }
                    } catch (TransportException e) {
                        AdErrorFactory.warn("GenericAndroidPlatform",
                                "Couldn't add route for channel: " + channel.getChannelId() + ". Reason :" + e.getMessage(), null);
                    }
                }
            }
        } else {
            AdErrorFactory.error("GenericAndroidPlatform", "No external channel is available", null);
        }
    }
}
