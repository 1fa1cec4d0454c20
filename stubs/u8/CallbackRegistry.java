// Stand-in for a renamed SDK callback registry (owner not served): keeps the callbacks registered with it.
package u8;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    public final List<Object> callbacks = new ArrayList<>();

    public void register(Object callback) {
        callbacks.add(callback);
    }
}
