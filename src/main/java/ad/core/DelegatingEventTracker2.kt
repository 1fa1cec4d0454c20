/*
 * Forwards every EventTracker call to eventTracker; repository is only stored.
 */
package ad.core

class DelegatingEventTracker2(val repository: SettingsController, val eventTracker: EventTracker) :
    EventTracker by eventTracker {

}
