// Stand-in for Firebase components' OptionalProvider as renamed in the app's build (components/): a Deferred whose
// value is set at most once; the handlers waiting for it run when it is set.
package components;

import inject.Deferred;
import inject.ValueSource;

import java.util.ArrayList;
import java.util.List;

public final class OptionalProvider implements Deferred {
    private final List<DeferredHandler> waiting = new ArrayList<>();
    private volatile ValueSource provider;

    @Override
    public void whenAvailable(DeferredHandler handler) {
        ValueSource current;
        synchronized (this) {
            current = provider;
            if (current == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(current);
    }

    /** Supplies the value; a second call is refused. */
    public void set(ValueSource value) {
        List<DeferredHandler> toRun;
        synchronized (this) {
            if (provider != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            provider = value;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (DeferredHandler handler : toRun) {
            handler.handle(value);
        }
    }
}
