// Stand-in for an R8-merged Amazon WhisperLink runnable of GenericAndroidPlatform (renamed; not served): kind 0 opens
// the hashed-services database when the platform starts, kind 1 closes it when the platform stops.
package platform;

import hash.HashServicesDatabase;

public final class HashTask implements Runnable {
    public final GenericAndroidPlatform platform;
    public final int kind;

    public HashTask(GenericAndroidPlatform platform, int kind) {
        this.platform = platform;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (HashServicesDatabase.lock) {
            if (kind == 0) {
                platform.hashDatabase.getWritableDatabase();
            } else {
                platform.hashDatabase.close();
            }
        }
    }
}
