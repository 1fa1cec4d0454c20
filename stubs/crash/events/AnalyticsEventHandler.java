// Stand-in for a Firebase Crashlytics internal (renamed package; Firebase is not served here): receives an analytics
// event's parameters to pass on.
package crash.events;

import android.os.Bundle;

public interface AnalyticsEventHandler {
    void onAnalyticsEvent(Bundle bundle);
}
