// Stand-in for androidx.mediarouter (not served here): the system's media routes. Only the local
// route exists here (no remote-playback routes on this network), so callbacks are registered but
// no route is added.
package androidx.mediarouter.media;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1;
    public static final int UNSELECT_REASON_STOPPED = 2;
    private static MediaRouter instance;

    private final Map<Callback, MediaRouteSelector> callbacks = new LinkedHashMap<>();
    private final RouteInfo defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Phone", true);
    private RouteInfo selected = defaultRoute;

    /**
     * Ignores the context and the calling thread; AndroidX throws on a null context or off the
     * main thread.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) instance = new MediaRouter();
        return instance;
    }

    /**
     * Starts no discovery and accepts null arguments; AndroidX throws on a null selector or
     * callback.
     */
    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        callbacks.put(callback, selector);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public RouteInfo getSelectedRoute() { return selected; }

    public void unselect(int reason) {
        RouteInfo old = selected;
        selected = defaultRoute;
        if (old != defaultRoute) {
            for (Callback c : callbacks.keySet()) c.onRouteUnselected(this, old, reason);
        }
    }

    public static class RouteInfo {
        private final String id;
        private final String name;
        private final boolean enabled;

        RouteInfo(String id, String name, boolean enabled) {
            this.id = id;
            this.name = name;
            this.enabled = enabled;
        }

        public String getId() { return id; }
        public String getName() { return name; }
        public boolean isEnabled() { return enabled; }
    }

    public abstract static class Callback {
        public void onRouteAdded(MediaRouter router, RouteInfo route) { }
        public void onRouteRemoved(MediaRouter router, RouteInfo route) { }
        public void onRouteSelected(MediaRouter router, RouteInfo selectedRoute, int reason, RouteInfo requestedRoute) { }
        public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) { }
    }
}
