// Stand-in for Firebase Crashlytics' session-file provider of a native session that has no files (no native crash
// reporter runs here): DeferredNativeComponent answers it while no native component is available.
package crashlytics;

public class EmptySessionFiles {
}
