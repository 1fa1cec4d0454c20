package ad.core;

/**
 * Holds the simple class name of RendererImpl as a constant log tag.
 */
public abstract class RendererLogTag {
    public static final String TAG = RendererImpl.class.getSimpleName();

}
