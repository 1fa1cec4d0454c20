// Stand-in for Amazon WhisperLink's Android platform manager (renamed; not served): the one PlatformManager of the
// process, with the registrar, the pending tasks, and the network-change handling that refreshes the local routes.
package core;

import java.util.LinkedList;

import app.model.TitleHolder;
import channel.ChannelFactory;
import platform.PlatformManager;
import platform.PluginResolver;
import registrar.RegistrarService;
import util.AdErrorFactory;
import util.NetworkState;

public class AndroidPlatformManager extends PlatformManager {
    public LinkedList pendingTasks;
    public final RegistrarService registrarService = new RegistrarService();
    public volatile NetworkState networkState;

    public static AndroidPlatformManager get() {
        return (AndroidPlatformManager) PlatformManager.getInstance();
    }

    public RegistrarService getRegistrarService() {
        return registrarService;
    }

    @Override
    public void initialize(PluginResolver resolver) {
        super.initialize(resolver);
        com.bumptech.glide.c_2.localDevice = genericPlatform.platformInfo;
    }

    @Override
    public ChannelFactory createChannelFactory(TitleHolder description, String channelId) {
        return (ChannelFactory) channelFactories.get(channelId);
    }

    @Override
    public void onNetworkStateChanged(NetworkState state) {
        networkState = state;
        AdErrorFactory.info("AndroidPlatformManager", "Network state changed: " + state, null);
        genericPlatform.addRoutesForChannels();
    }
}
