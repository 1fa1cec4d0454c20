// Stand-in for a renamed internal of AndroidX WorkManager (its renamed members can't reach the served library): a work item's id and whether it can run.
package f1;

public class WorkSpec {
    public String id;
    public String workerClassName;

    public boolean isValid() {
        return id != null && workerClassName != null;
    }
}
