// Stand-in for Amazon WhisperLink's channel plugin type (renamed; not served), which the platform looks up on start.
package channel;

public interface ChannelPlugin {
}
