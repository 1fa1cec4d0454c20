// Stand-in for a renamed SDK callback holder (owner not served): keeps the callbacks registered with it.
package x8;

import java.util.ArrayList;
import java.util.List;

public class CallbackHolder {
    public final List<Object> callbacks = new ArrayList<>();

    public void register(Object callback) {
        callbacks.add(callback);
    }
}
