/*
 * Holds the process-wide platform state. initialize builds and configures the
 * GenericAndroidPlatform: its local Device identity, storage and hosted-service registry. It then
 * fills the internal channel map (channelFactories) and the external one (channelConsumers). start
 * and stop are counted through the static startCount, so only the first start brings up the
 * platform, channels and service manager, and only the matching last stop takes them down in
 * reverse. getComponent and hasComponent look a class up in the platform's serviceMap first, then
 * in the PluginResolver's components.
 */
package platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.fragment.app.y_2;
import androidx.work.r_2;

import app.model.TitleHolder;
import app.model.Device;
import app.model.Dictionary;
import app.model.ExtendedInfo;

import app.store.MemoryChannel;

import app.util.StringUtils;

import auth.AuthDataStorageProvider;
import auth.AuthDataStorageProviderImpl;
import auth.AuthProvider;

import channel.CacheChannel;
import channel.ChannelFactory;
import channel.ChannelPlugin;
import channel.ExternalChannel;

import core.AndroidPlatformManager;
import core.ComponentProvider;

import hash.HashServicesDatabase;

import helper.NavigationHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lan.LanChannel;

import locator.ServiceLocator;

import loopback.LoopbackChannel;

import plugin.PluginRegistry;

import pool.ObjectPoolFactory;

import util.AdErrorFactory;
import util.NetworkState;

import app.background.ServiceRegistry;

import S.ConnectionTypeMapper;

public abstract class PlatformManager {

    /**
     * getInstance returns this under the class lock. Nothing in this class assigns it, yet
     * addRoutesForChannels and buildChannelMap dereference the result.
     */
    public static AndroidPlatformManager instance;
    /**
     * Counts outstanding starts. start increments it and stop decrements it. For example, start,
     * start, stop, stop gives 1, 2, 1, 0, so only the first start and the last stop do work. An
     * unmatched stop leaves it at -1, and the next start then sees 0 and still starts.
     */
    public static final AtomicInteger startCount = new AtomicInteger();
    public GenericAndroidPlatform genericPlatform;
    /**
     * channelFactories holds the internal channels keyed by name, and channelConsumers the
     * external channels added through PluginRegistry.register. start and stop iterate the values
     * of both.
     */
    public ConcurrentHashMap channelFactories;
    public ConcurrentHashMap channelConsumers;
    public ServiceRegistry serviceManager;

    public static synchronized PlatformManager getInstance() {
        return instance;
    }

    public ComponentProvider pluginResolver;

    /**
     * Must run before start. It creates the platform, its device id, storage, hash database and
     * service registry, then both channel maps. If the locator finds any PlatformPlugin or
     * ChannelPlugin, initialization stops with an exception at that point instead of continuing.
     */
    public void initialize(PluginResolver resolver) {
        this.pluginResolver = resolver;
        Iterator iterator = PluginRegistry.locator.findAll(PlatformPlugin.class).iterator();
        if (iterator.hasNext()) {
            ConnectionTypeMapper.requireType(iterator.next());
            throw null;
        }
        GenericAndroidPlatform platform = new GenericAndroidPlatform();
        platform.serviceRegistry = null;
        Context context = platform.context = resolver.platformDelegate.context;
        AndroidLogHandler logHandler = new AndroidLogHandler();
        // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
        logHandler.debuggable = (context.getApplicationInfo().flags & 2) != 0;
        AdErrorFactory.logHandler = logHandler;
        AdErrorFactory.info("WPLOG", "New log handler set is :" + logHandler, null);
        (platform.serviceMap = new HashMap<>()).put(PlatformInfoProvider.class, new PlatformInfoProvider(platform));
        platform.serviceMap.put(AuthProvider.class, new AuthProvider());
        AdErrorFactory.info("GenericAndroidPlatform", "Initializing.", null);
        // The device id lives in private shared preferences (mode 0) under the key uuid. It is
        // therefore generated only when no stored value exists.
        SharedPreferences sharedPreferences = platform.context.getSharedPreferences("WhisperLinkUUIDFile", 0);
        String uuid = sharedPreferences.getString("uuid", null);
        boolean isNew;
        if (uuid == null) {
            Context appContext = platform.context;
            // A new id hashes a random UUID string joined with the package name through MD5. The
            // hash is turned into an upper-case string.
            String longId = UUID.randomUUID().toString() + appContext.getPackageName();
            AdErrorFactory.debug("DeviceIds", "m_szLongID " + longId, null);
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                AdErrorFactory.error("DeviceIds", "MessageDigst not found", e);
                digest = null;
            }
            digest.update(longId.getBytes(), 0, longId.length());
            byte[] hash = digest.digest();
            String hex = new String();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff reads each digest byte as 0 to 255. A value of 15 or less gets
                // a leading 0 before appendHex adds it.
                int value = hash[i] & 0xff;
                if (value <= 15) {
                    hex = ConnectionTypeMapper.concat(hex, "0");
                }
                hex = StringUtils.appendHex(value, android.support.v4.media.session.f_2.q(hex));
            }
            // Locale.US keeps the upper-casing independent of the device's default locale.
            uuid = hex.toUpperCase(Locale.US);
            AdErrorFactory.debug("DeviceIds", "-------------DeviceID Generated------------:" + uuid, null);
            AdErrorFactory.debug("DeviceIds", "DeviceUUID to return :" + uuid, null);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("uuid", uuid);
            // commit writes synchronously, so the id is stored before the Device is built. isNew
            // is used only in the log line below.
            editor.commit();
            isNew = true;
        } else {
            isNew = false;
        }
        AdErrorFactory.info("GenericAndroidPlatform", "setupLocalDevice() UUID=" + uuid + " isNew=" + isNew, null);
        // The local Device starts with an empty friendly name, type 0 and an empty route map that
        // addRoutesForChannels later fills.
        Device device = new Device();
        device.friendlyName = "";
        device.uuid = uuid;
        device.deviceType = 0;
        device.issetFlags[0] = true;
        platform.platformInfo = device;
        device.routes = new HashMap<>();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String buildIncremental = Build.VERSION.INCREMENTAL;
        // ExtendedInfo describes the host from Build fields, with fixed category and platform
        // strings, and a capabilities dictionary at version 1.
        ExtendedInfo extendedInfo = new ExtendedInfo();
        extendedInfo.category = "Computer";
        extendedInfo.platform = "Android";
        extendedInfo.manufacturer = manufacturer;
        extendedInfo.model = model;
        extendedInfo.osVersion = osVersion;
        extendedInfo.buildIncremental = buildIncremental;
        Dictionary dictionary = new Dictionary();
        extendedInfo.capabilities = dictionary;
        dictionary.version = 1;
        dictionary.isSet[0] = true;
        Device localDevice = platform.platformInfo;
        localDevice.extendedInfo = extendedInfo;
        Context storageContext = platform.context;
        // The same storage instance is registered under both the implementation class and the
        // interface class, and the platform under its own class. getComponent then returns these
        // very objects.
        AuthDataStorageProviderImpl storage = platform.storage = new AuthDataStorageProviderImpl(storageContext, localDevice);
        platform.serviceMap.put(AuthDataStorageProviderImpl.class, storage);
        platform.serviceMap.put(AuthDataStorageProviderImpl.class, platform.storage);
        platform.serviceMap.put(AuthDataStorageProvider.class, platform.storage);
        platform.serviceMap.put(GenericAndroidPlatform.class, platform);
        // The database is opened now so storage is usable before start. startPlatform reopens it
        // only after stopPlatform has closed it.
        platform.storage.dbHelper.open();
        Object hashLock = HashServicesDatabase.lock;
        Context hashContext = platform.context;
        platform.hashDatabase = new HashServicesDatabase(hashContext, "hashservices.db", null, 1);
        Context registryContext = platform.context;
        r_2 registryOptions = new r_2(0);
        platform.serviceRegistry = new ServiceRegistry(registryContext, registryOptions);
        try {
            PackageManager packageManager = platform.context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // An XML resource id found in the manifest meta-data is parsed into serviceRegistry.
            // That fills the services and dialServices lists that startPlatform registers. Any
            // failure is logged and initialization continues.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(platform.context.getPackageName(), 128);
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.containsKey("whisperplay")) {
                platform.serviceRegistry.loadXml(packageManager.getResourcesForApplication(applicationInfo)
                        .getXml(applicationInfo.metaData.getInt("whisperplay")), applicationInfo.packageName);
                AdErrorFactory.debug("GenericAndroidPlatform",
                        "Found " + ((List) platform.serviceRegistry.services).size() + " services, and "
                        + ((List) platform.serviceRegistry.dialServices).size()
                        + " dial services in " + applicationInfo.packageName + " xml", null);
            } else {
                AdErrorFactory.info("GenericAndroidPlatform", "No Whisperplay XML, will not be hosting any services", null);
            }
        } catch (Exception e) {
            AdErrorFactory.error("GenericAndroidPlatform", "Error parsing Application XML file. No services will be hosted", e);
        }
        AdErrorFactory.info("GenericAndroidPlatform", "Initialized.", null);
        // From here on, getComponent and hasComponent consult this platform's serviceMap before
        // the plugin resolver.
        this.genericPlatform = platform;
        // Internal channels are keyed by fixed names, and start starts them before the external
        // consumers.
        ConcurrentHashMap internalChannels = new ConcurrentHashMap<>();
        internalChannels.put("cache", new CacheChannel());
        AdErrorFactory.info("PlatformOptionsImpl", "Added memory channel as internal channel", null);
        internalChannels.put("memory", new MemoryChannel());
        ServiceLocator locator = PluginRegistry.locator;
        Iterator internalPlugins = locator.findAll(ChannelPlugin.class).iterator();
        if (internalPlugins.hasNext()) {
            ConnectionTypeMapper.requireType(internalPlugins.next());
            throw null;
        }
        this.channelFactories = internalChannels;
        ConcurrentHashMap externalChannels = new ConcurrentHashMap<>();
        Context resolverContext = resolver.context;
        // The LAN and loopback channels are the built-in external channels. They are added through
        // PluginRegistry.register into the map that becomes channelConsumers.
        ObjectPoolFactory poolFactory = new ObjectPoolFactory(platform, 12);
        PluginRegistry.register(externalChannels, new LanChannel(resolverContext, poolFactory));
        PluginRegistry.register(externalChannels, new LoopbackChannel());
        Iterator externalPlugins = locator.findAll(ChannelPlugin.class).iterator();
        if (externalPlugins.hasNext()) {
            ConnectionTypeMapper.requireType(externalPlugins.next());
            throw null;
        }
        this.channelConsumers = externalChannels;
    }

    /**
     * Falls back to a fixed package name when the platform has no context. genericPlatform itself
     * must already be set.
     */
    public final String getAppPackageName() {
        Context context = this.genericPlatform.context;
        return context != null ? context.getPackageName() : "com.amzn.wp.default";
    }

    /**
     * An id that NavigationHelper.isEmpty rejects returns null with a warning. Otherwise an
     * unknown id also yields null from the map.
     */
    public final ExternalChannel getExternalChannel(String channelId) {
        if (NavigationHelper.isEmpty(channelId)) {
            AdErrorFactory.warn("PlatformManager", "Input channel id is null, can't query external channel", null);
            return null;
        }
        return (ExternalChannel) this.channelConsumers.get(channelId);
    }

    /**
     * The platform's serviceMap is checked first, so a class registered there shadows one held by
     * the plugin resolver. A class found in neither throws y_2 instead of returning null.
     */
    public final synchronized EventTracker getComponent(Class componentClass) {
        GenericAndroidPlatform platform = this.genericPlatform;
        if (platform != null && platform.serviceMap.containsKey(componentClass)) {
            return (EventTracker) this.genericPlatform.serviceMap.get(componentClass);
        }
        ComponentProvider provider = this.pluginResolver;
        if (provider == null || !((PluginResolver) provider).components.containsKey(componentClass)) {
            throw new y_2(3, 0);
        }
        return ((PluginResolver) this.pluginResolver).getService(componentClass);
    }

    /**
     * Uses the same lookup order as getComponent but never throws. It returns true when either map
     * has the key.
     */
    public final synchronized boolean hasComponent(Class componentClass) {
        GenericAndroidPlatform platform = this.genericPlatform;
        if (platform == null || !platform.serviceMap.containsKey(componentClass)) {
            ComponentProvider provider = this.pluginResolver;
            if (provider == null || !((PluginResolver) provider).components.containsKey(componentClass)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The counter check and startup run under the same monitor as stop, so a stop cannot
     * interleave with the bring-up. The counter is raised before startPlatform runs. If startup
     * throws, the count stays raised and later starts are ignored until stop lowers it.
     */
    public void start() {
        AdErrorFactory.info("PlatformManager", "Starting; waiting on platform.waitForStart().", null);
        synchronized (this) {
            int counter = startCount.incrementAndGet();
            if (counter <= 1) {
                AdErrorFactory.info("PlatformManager", "Starting platform; counter=" + counter, null);
                this.genericPlatform.startPlatform();
                AdErrorFactory.debug("PlatformManager", "Starting channel factories.", null);
                for (ChannelFactory factory : (Collection<ChannelFactory>) this.channelFactories.values()) {
                    factory.start();
                }
                AdErrorFactory.debug("PlatformManager", "Start; initializing consumer.", null);
                for (ExternalChannel consumer : (Collection<ExternalChannel>) this.channelConsumers.values()) {
                    consumer.start();
                }
                this.serviceManager.start();
                AdErrorFactory.info("PlatformManager", "Started.", null);
                return;
            }
            AdErrorFactory.info("PlatformManager", "Start request ignored; already started, counter=" + counter, null);
        }
    }

    public synchronized void stop() {
        AdErrorFactory.info("PlatformManager", "Stopping.", null);
        int counter = startCount.decrementAndGet();
        AdErrorFactory.info("PlatformManager", "Stopping platform manager, counter=" + counter, null);
        // While other callers still hold a start, nothing is stopped.
        if (counter >= 1) {
            AdErrorFactory.info("PlatformManager",
                    "Stop aborted; other components are using the platform object; counter=" + counter, null);
            return;
        }
        // A negative count comes from a stop without a matching start. The decrement is kept, so
        // the next start only brings the count back to 0.
        if (counter < 0) {
            AdErrorFactory.info("PlatformManager", "Stop request ignored; already stopped.", null);
            return;
        }
        // This runs in the reverse of start: the service manager first, then consumers, then
        // factories, and the platform last.
        this.serviceManager.stop();
        for (ExternalChannel consumer : (Collection<ExternalChannel>) this.channelConsumers.values()) {
            consumer.stop();
        }
        for (ChannelFactory factory : (Collection<ChannelFactory>) this.channelFactories.values()) {
            factory.stop();
        }
        this.genericPlatform.stopPlatform();
        AdErrorFactory.info("PlatformManager", "Stopped.", null);
    }

    /**
     * Abstract hooks. Nothing in this class calls them, so the subclasses and the callers that use
     * them determine when they run.
     */
    public abstract ChannelFactory createChannelFactory(TitleHolder description, String channelId);

    public abstract void onNetworkStateChanged(NetworkState state);
}
