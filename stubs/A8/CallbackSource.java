// Stand-in for a renamed SDK callback source (owner not served): keeps the callbacks registered with it.
package A8;

import java.util.ArrayList;
import java.util.List;

public class CallbackSource {
    public final List<Object> callbacks = new ArrayList<>();

    public void register(Object callback) {
        callbacks.add(callback);
    }
}
