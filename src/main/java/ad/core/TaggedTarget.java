package ad.core;

import java.util.ArrayList;

/** Pairs a ViewTarget with a list of associated strings. */
public final class TaggedTarget {
    public final ViewTarget target;
    public final ArrayList tags;

    /**
     * The tag list starts with exactly one entry, elementType, which may be null.
     */
    public TaggedTarget(ViewTarget target, String elementType) {
        this.target = target;
        ArrayList l = new ArrayList();
        this.tags = l;
        l.add(elementType);
    }
}
