// Stand-in for Amazon WhisperLink's in-memory channel factory (renamed into app.store; not served): connections
// between services of this process; it only tracks whether the platform has started it.
package app.store;

import channel.ChannelFactory;

public class MemoryChannel implements ChannelFactory {
    public volatile boolean started;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }
}
