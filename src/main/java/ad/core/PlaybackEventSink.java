package ad.core;

/**
 * Empty interface used as the type of a video player's listener field.
 */
public interface PlaybackEventSink {
}
