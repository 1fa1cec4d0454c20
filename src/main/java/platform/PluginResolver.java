/*
 * Serves as the component provider that PlatformManager consults after the platform's serviceMap.
 * getService returns an entry from the components map or throws. The constructor takes its Context
 * from the request's delegate and tries to instantiate each class named in PluginList.CLASS_NAMES,
 * logging every outcome. buildChannelMap assembles an mDNS channel plus a MetricLogger for each
 * external channel with a known name. createPlatformRegistry returns an AndroidPlatformManager
 * with empty maps.
 */
package platform;

import registrar.MetricLogger;

import android.content.Context;

import androidx.fragment.app.y_2;

import channel.ExternalChannel;

import core.AndroidPlatformManager;
import core.ComponentProvider;

import index.ComponentIndex;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import mdns.MdnsChannel;

import plugin.PluginList;
import plugin.PluginRegistry;

import util.AdErrorFactory;

import app.background.ServiceRegistry;

public class PluginResolver extends PluginRegistry implements ComponentProvider {

    public final Context context;

    public static final int DEFAULT_MODE;

    public final ChannelClickListener platformDelegate;

    /**
     * The request must be a ChannelClickListener, or the cast throws ClassCastException. The
     * delegate's context becomes this resolver's context.
     */
    public PluginResolver(PrefetchRequest request) {
        super();
        ChannelClickListener delegate = (ChannelClickListener) request;
        this.components = new HashMap<>();
        this.componentIndex = new ComponentIndex(0);
        this.platformDelegate = delegate;
        this.context = this.platformDelegate.context;
        List pluginClasses = PluginList.CLASS_NAMES;
        AdErrorFactory.debug("PluginResolver", "ENTER Activate Plugins", null);
        this.context.getApplicationContext();
        // No outcome stops the loop. Missing classes are expected and logged at info level, and
        // instantiation or access failures are logged as errors. The RuntimeException raised after
        // a successful instantiation is caught by the last handler and logged.
        for (String className : (List<String>) PluginList.CLASS_NAMES) {
            try {
                AdErrorFactory.debug("PluginResolver", "Loading class:" + className, null);
                Class.forName(className).newInstance();
                AdErrorFactory.error("PluginResolver", "Not a Plug In:" + className, null);
                throw new RuntimeException("Not a Plugin:" + className);
            } catch (ClassNotFoundException e) {
                AdErrorFactory.info("PluginResolver", "Plugin ClassNotFoundException; ignore; class=" + className, null);
            } catch (InstantiationException e) {
                AdErrorFactory.error("PluginResolver", "Cannot create plugin.", e);
            } catch (IllegalAccessException e) {
                AdErrorFactory.error("PluginResolver", "Exception loading plugin.", e);
            } catch (Exception e) {
                AdErrorFactory.error("PluginResolver", "Exception configuring plugin.", e);
            }
        }

        AdErrorFactory.debug("PluginResolver", "EXIT Activate Plugins", null);
    }

    /**
     * Logger names come from MetricLogger.NAMES_BY_CHANNEL. An external channel whose id has no
     * entry there gets no logger. Each logger is stored under its name field, next to the mdns
     * entry.
     */
    public final HashMap buildChannelMap() {
        HashMap map = new HashMap<>();
        map.put("mdns", new MdnsChannel(this.context));
        for (ExternalChannel channel : (Collection<ExternalChannel>) PlatformManager.getInstance().channelConsumers.values()) {
            String channelId = channel.getChannelId();
            String name = (String) MetricLogger.NAMES_BY_CHANNEL.get(channelId);
            MetricLogger logger;
            if (name != null) {
                logger = new MetricLogger(channelId, name);
            } else {
                logger = null;
            }
            if (logger != null) {
                map.put(logger.name, logger);
            }
        }

        return map;
    }

    /**
     * A missing class throws y_2 rather than returning null, so callers check hasComponent or
     * containsKey first.
     */
    public final EventTracker getService(Class serviceClass) {
        if (!this.components.containsKey(serviceClass)) {
            throw new y_2(3, 0);
        }
        return (EventTracker) this.components.get(serviceClass);
    }

    /**
     * Returns a manager with empty channel maps, a ServiceRegistry built with argument 2 and an
     * empty pending-task list. initialize later replaces both channel maps but keeps this
     * serviceManager, which start and stop use.
     */
    public final AndroidPlatformManager createPlatformRegistry() {
        AndroidPlatformManager manager = new AndroidPlatformManager();
        manager.serviceManager = new ServiceRegistry(2);
        manager.channelFactories = new ConcurrentHashMap<>();
        manager.channelConsumers = new ConcurrentHashMap<>();
        manager.pendingTasks = new LinkedList<>();
        return manager;
    }

    static {
        // Set once in the static initializer and not read within this class.
        DEFAULT_MODE = 0;
    }
}
