// Stand-in for a Firebase Crashlytics internal (renamed package; Firebase is not served here): the folder where
// Crashlytics keeps its files (rootDir), such as the cached settings.
package settings;

import java.io.File;

public class SettingsStore {
    public final File rootDir;

    public SettingsStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
