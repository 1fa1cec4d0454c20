// Stand-in for an ad SDK internal (renamed package, SDK not served here): loaded ads by their request key.
package adcache;

import java.util.HashMap;
import java.util.Map;

public class AdCache {
    public final Map<Object, Object> entries = new HashMap<>();
}
