// Stand-in for a library-internal keyed store (renamed into collection/): entries kept by key.
package collection;

import java.util.HashMap;
import java.util.Map;

public final class Store {
    public final Map<Object, Object> entries = new HashMap<>();
}
