package ad.core;

/**
 * Lets callers send a source-tagged message and attach a TrackEvent listener.
 */
public interface PlayerEventHandler {
    void sendMessage(String source, String message);

    void attachListener(TrackEvent listener);
}
