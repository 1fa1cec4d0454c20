// Stand-in for Amazon WhisperLink's list of optional plugin classes (renamed; not served): the class names the
// plugin resolver tries to load. No optional plugin is bundled in this build.
package plugin;

import java.util.Collections;
import java.util.List;

public final class PluginList {
    public static final List<String> CLASS_NAMES = Collections.emptyList();

    private PluginList() {
    }
}
