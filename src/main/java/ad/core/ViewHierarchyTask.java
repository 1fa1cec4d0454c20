/*
 * Turns a view-hierarchy JSON into a string in the background and, on completion, sends it as
 * setNativeViewHierarchy to each registered obstruction whose id is in the task's id set. Mode 0
 * skips JSON identical to the last one stored on the task, needs a non-empty string and marks
 * sessions phase 2. Other modes always send, set phase 3 and send at most once per session while
 * it stays at phase 3. Both paths end by calling the superclass update.
 */
package ad.core;

import android.text.TextUtils;

import app.mediation.test.MediationTestTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends JsonTaskBase {
    public final int mode;

    public ViewHierarchyTask(MediationTestTask task, HashSet ids, JSONObject json, long time, int mode) {
        super(task, ids, json, time);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        MediationTestTask task = this.task;
        JSONObject json = this.json;
        switch (this.mode) {
            case 0:
                // Nothing to send when the JSON equals the one stored last time
                if (JsonUtil.isSame(json, (JSONObject) task.first)) {
                    // Returning null leads to applyHierarchyUpdate(null); TextUtils.isEmpty treats
                    // null as empty, so nothing is dispatched, though the superclass update still
                    // runs.
                    return null;
                }
                task.first = json;
                return json.toString();
            default:
                // Other modes neither compare with nor update task.first.
                return json.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        String hierarchy = (String) result;
        // Both branches make the same call; the mode only matters inside applyHierarchyUpdate.
        switch (this.mode) {
            case 0:
                applyHierarchyUpdate(hierarchy);
                return;
            default:
                applyHierarchyUpdate(hierarchy);
                return;
        }
    }

    @Override
    public final void applyHierarchyUpdate(String hierarchy) {
        int mode = this.mode;
        ViewDispatcher viewDispatcher = ViewDispatcher.instance;
        HashSet ids = this.ids;
        long time = this.time;
        switch (mode) {
            case 0:
                if (!TextUtils.isEmpty(hierarchy)) {
                    ViewRegistry registry = ViewRegistry.shared;
                    if (registry != null) {
                        // The unmodifiable view blocks removal through this iterator but still
                        // reads the registry's live collection.
                        Iterator it = Collections.unmodifiableCollection(registry.obstructions).iterator();
                        while (it.hasNext()) {
                            FriendlyObstruction obstruction = (FriendlyObstruction) it.next();
                            if (ids.contains(obstruction.id)) {
                                AdSessionState adSessionState = obstruction.state;
                                // Sessions that started after this task's time are skipped; with
                                // time 100 and startTime 150 nothing is sent.
                                if (time >= adSessionState.startTime) {
                                    adSessionState.phase = 2;
                                    viewDispatcher.dispatch(adSessionState.id(), "setNativeViewHierarchy", hierarchy, adSessionState.session);
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            default:
                // Unlike mode 0, this branch does not check for an empty hierarchy.
                ViewRegistry registry = ViewRegistry.shared;
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.obstructions).iterator();
                    while (it.hasNext()) {
                        FriendlyObstruction obstruction = (FriendlyObstruction) it.next();
                        if (ids.contains(obstruction.id)) {
                            AdSessionState adSessionState = obstruction.state;
                            if (time < adSessionState.startTime) {
                                continue;
                            } else if (adSessionState.phase != 3) {
                                adSessionState.phase = 3;
                                viewDispatcher.dispatch(adSessionState.id(), "setNativeViewHierarchy", hierarchy, adSessionState.session);
                            }
                        }
                    }
                    break;
                }
                break;
        }
        // Runs in every mode, including when no session was updated.
        super.applyHierarchyUpdate(hierarchy);
    }
}
