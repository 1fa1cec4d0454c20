// Stand-in for a renamed media-session internal (not served in this form): sessions by id.
package X0;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {
    public SessionRegistry sessionRegistry = this;
    public final Map<String, Object> sessions = new HashMap<>();

    public void register(String id, Object session) {
        sessions.put(id, session);
    }
}
