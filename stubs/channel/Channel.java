// Stand-in for Amazon WhisperLink's communication channel type (renamed; not served).
package channel;

public interface Channel {
    boolean isAvailable();
}
