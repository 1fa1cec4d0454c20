package ad.core;

/**
 * Holds a single string constant naming a media player library.
 */
public abstract class ExoPlayerConstants {
    public static final String LIBRARY_NAME = "exoplayer";
}
