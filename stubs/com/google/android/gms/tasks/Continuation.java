// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks; not on Maven Central):
// turns a completed task into the result of the next task.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
