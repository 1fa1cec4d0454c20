// Stand-in for Amazon WhisperLink's platform info component (renamed; not served): the local device record.
package platform;

import app.model.Device;

public class PlatformInfoProvider implements EventTracker {
    public final GenericAndroidPlatform platform;

    public PlatformInfoProvider(GenericAndroidPlatform platform) {
        this.platform = platform;
    }

    public Device getDevice() {
        return platform.platformInfo;
    }
}
