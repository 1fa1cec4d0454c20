/*
 * Holds shared mutable state as public final collections plus an initialized flag, with no
 * methods, so all reads, writes and any locking happen wherever these fields are used.
 */
package ad.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class CacheStore {
    public final HashMap entries = new HashMap();
    public final HashMap listeners = new HashMap();
    public final HashMap states = new HashMap();
    public final HashSet pendingKeys = new HashSet();
    public final HashSet removedKeys = new HashSet();
    public final HashSet activeKeys = new HashSet();
    public final HashMap metadata = new HashMap();
    /**
     * Keys are held weakly, so an entry disappears once its key object is no longer strongly
     * reachable elsewhere.
     */
    public final WeakHashMap observers = new WeakHashMap();
    public boolean initialized;
}
