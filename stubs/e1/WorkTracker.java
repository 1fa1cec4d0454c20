// Stand-in for a renamed internal of AndroidX WorkManager (its renamed members can't reach the served library): the constraint tracker's specs and its listener.
package e1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f1.WorkSpec;

public class WorkTracker {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> records = new HashMap<>();
    public final List<WorkSpec> pending = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onChanged(List<WorkSpec> specs);
    }
}
