// Stand-in for a renamed internal of AndroidX WorkManager (its renamed members can't reach the served library): told when a work item ends and whether it needs rescheduling.
package X0;

public interface WorkResultListener {
    void onResult(String workSpecId, boolean needsReschedule);
}
