// Stand-in for Amazon WhisperLink's internal channel factory type (renamed; not served), started and stopped with
// the platform.
package channel;

public interface ChannelFactory {
    void start();

    void stop();
}
