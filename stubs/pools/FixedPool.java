// Stand-in for androidx.core.util.Pools.SynchronizedPool as renamed in the app's build (pools/): keeps up to
// maxSize released objects.
package pools;

import java.util.ArrayDeque;

public final class FixedPool implements ObjectPool {
    private final int maxSize;
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public FixedPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Object acquire() {
        return items.poll();
    }

    @Override
    public synchronized boolean release(Object value) {
        // A duplicate release returns false here; androidx's pool throws IllegalStateException.
        if (items.size() >= maxSize || items.contains(value)) {
            return false;
        }
        return items.add(value);
    }
}
