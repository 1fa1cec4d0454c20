// Stand-in for a renamed internal of Amazon WhisperLink (not served): the service registrar (name from the app's renaming): registered, pending, running and starting services.
package O1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.model.TitleHolder;
import dc.Transport;

public class AudioAlbumFragment {
    public final Map<String, Object> services = new HashMap<>();
    public final Map<String, Object> pending = new HashMap<>();
    public final Map<String, Transport> running = new HashMap<>();
    public final Set<String> starting = new HashSet<>();
    public final Lookup lookup = new Lookup();

    public static class Lookup {
        public final Map<String, TitleHolder> descriptions = new HashMap<>();

        public TitleHolder find(Object device, String sid) {
            return descriptions.get(sid);
        }
    }

    public synchronized void registerService(Object header, Object routeKey) {
        if (header instanceof TitleHolder) {
            lookup.descriptions.put(((TitleHolder) header).title, (TitleHolder) header);
        }
    }

    public synchronized Transport findRunning(String sid) {
        return running.get(sid);
    }

    public synchronized void removeRunning(String sid) {
        running.remove(sid);
    }

    public synchronized void removeService(TitleHolder description) {
        services.remove(description.title);
        lookup.descriptions.remove(description.title);
    }
}
