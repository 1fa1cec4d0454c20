// Stand-in for a Mediation Test Suite internal (renamed package; the suite is not served here): told when a
// list item's data is updated or cleared.
package mediation;

public interface ItemEventsListener {
    void onUpdated();

    void onCleared();
}
