// Stand-in for javax.inject.Provider as renamed in the app's build (inject/): supplies a value.
package inject;

public interface ValueSource {
    Object get();
}
