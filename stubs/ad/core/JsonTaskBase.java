// Stand-in for the Open Measurement SDK's async JSON task base (renamed ad.core.JsonTaskBase; OM SDK is not served):
// a background task over a view-hierarchy snapshot for a set of session ids, taken at a time.
package ad.core;

import android.os.AsyncTask;

import app.mediation.test.MediationTestTask;

import java.util.HashSet;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "deprecation"})
public abstract class JsonTaskBase extends AsyncTask {
    public final MediationTestTask task;
    public final HashSet ids;
    public final JSONObject json;
    public final long time;
    /** The last hierarchy this task handed on. */
    public String lastHierarchy;

    public JsonTaskBase(MediationTestTask task, HashSet ids, JSONObject json, long time) {
        this.task = task;
        this.ids = ids;
        this.json = json;
        this.time = time;
    }

    public void applyHierarchyUpdate(String hierarchy) {
        lastHierarchy = hierarchy;
    }
}
