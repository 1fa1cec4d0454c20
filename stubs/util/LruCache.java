// Stand-in for Glide's util.LruCache (renamed into util/, without type parameters): keeps up to maxSize entries,
// dropping the least recently used.
package util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(100, 0.75f, true);

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object old = map.put(key, value);
        // Counts entries, where Glide sums getSize weights and calls onItemEvicted.
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return old;
    }
}
