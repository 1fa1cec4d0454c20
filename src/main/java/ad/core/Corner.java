package ad.core;

/** Four corners of a rectangle. */
public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);

    /**
     * Equals ordinal(), from 0 for TOP_LEFT to 3 for BOTTOM_RIGHT.
     */
    public final int index;

    Corner(int index) {
        this.index = index;
    }
}
