// Stand-in for a renamed ad-SDK network internal (not served): delivers responses and records the notices sent.
package r2;

import java.util.ArrayList;
import java.util.List;

public class ResponseDispatcher {
    public final Object lock = new Object();
    public RequestListener listener;
    public final List<Object> delivered = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();

    /** Set (under lock) once a response has been posted for delivery. */
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    /** Records a step of the request's life ("post-response", ...). */
    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void deliverPayload(Object payload) {
        delivered.add(payload);
    }

    public void notifyIntermediate(String notice) {
        notices.add(notice);
    }

    public void notifyDone(String notice) {
        notices.add(notice);
    }
}
