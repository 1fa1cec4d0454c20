/*
 * A single-method interface, so a lambda can carry the pending action.
 */
package app.ads;

/**
 * A pending screen action, run once an app-open ad is dismissed, fails to show or is not ready.
 */
public interface ActionCallback {
    void performAction();
}
