// Stand-in for Amazon WhisperLink's loopback channel (renamed; not served): always available, routed to this device.
package loopback;

import app.model.Route;
import channel.ExternalChannel;

public class LoopbackChannel implements ExternalChannel {
    public volatile boolean started;

    @Override
    public String getChannelId() {
        return "loopback";
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Route getRoute() {
        return new Route("127.0.0.1");
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }
}
