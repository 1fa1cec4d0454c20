// Stand-in for javax.inject.Provider as renamed in the app's build (providers/): supplies a value.
package providers;

public interface DataLoader {
    Object get();
}
