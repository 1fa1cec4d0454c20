// Stand-in for Amazon WhisperLink's in-process "cache" channel factory (renamed; not served): connections between
// services of this process; it only tracks whether the platform has started it.
package channel;

public class CacheChannel implements ChannelFactory {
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
