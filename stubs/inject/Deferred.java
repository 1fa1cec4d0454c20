// Stand-in for Firebase components' com.google.firebase.inject.Deferred as renamed in the app's build (inject/): a
// value that may become available later; a handler given to whenAvailable runs once it is (at once if it already is).
package inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(ValueSource provider);
    }

    void whenAvailable(DeferredHandler handler);
}
