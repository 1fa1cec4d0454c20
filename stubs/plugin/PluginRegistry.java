// Stand-in for Amazon WhisperLink's plugin registry base (renamed; not served): the component map a resolver fills,
// the plugin locator, and the registration of an external channel under its channel id.
package plugin;

import java.util.HashMap;
import java.util.Map;

import channel.ExternalChannel;
import index.ComponentIndex;
import locator.ServiceLocator;

public class PluginRegistry {
    public static final ServiceLocator locator = new ServiceLocator();

    public HashMap components;
    public ComponentIndex componentIndex;

    public static void register(Map channels, ExternalChannel channel) {
        channels.put(channel.getChannelId(), channel);
    }
}
