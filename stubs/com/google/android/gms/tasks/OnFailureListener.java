// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks; not on Maven Central):
// called with the exception of a task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
