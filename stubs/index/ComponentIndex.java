// Stand-in for an R8-merged Amazon WhisperLink class (renamed; not served) that PluginResolver keeps beside its
// component map; kind 0 there. Holds the component classes in the order they were added.
package index;

import java.util.ArrayList;
import java.util.List;

public final class ComponentIndex {
    public final int kind;
    public final List<Class<?>> classes = new ArrayList<>();

    public ComponentIndex(int kind) {
        this.kind = kind;
    }
}
