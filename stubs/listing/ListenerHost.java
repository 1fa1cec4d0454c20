// Stand-in for a Mediation Test Suite internal (renamed package; the suite is not served here): a list item that
// holds the listener told about its updates (null when none is set).
package listing;

import mediation.ItemEventsListener;

public class ListenerHost {
    public ItemEventsListener listener;
}
