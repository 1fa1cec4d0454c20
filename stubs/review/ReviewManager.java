// Stand-in for an R8-merged class of Google Analytics for Firebase that the app's build placed as review.ReviewManager
// (not Play Core's ReviewManager): kind 22 is the handle analytics.AppMeasurementConnector.registerListener returns
// for an origin; unregistering drops that origin's listener so the origin may register again.
package review;

import analytics.AppMeasurementConnector;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ReviewManager implements AnalyticsConnector.AnalyticsConnectorHandle {
    public final int kind;
    public final Object owner;
    public final String origin;

    public ReviewManager(int kind, Object owner, String origin) {
        this.kind = kind;
        this.owner = owner;
        this.origin = origin;
    }

    @Override
    public void unregister() {
        ((AppMeasurementConnector) owner).listeners.remove(origin);
    }
}
