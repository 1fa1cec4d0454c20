// Stand-in for Play Core in-app review (renamed, V5.c): the result receiver handed to PlayCoreDialogWrapperActivity;
// any result it receives completes the review flow's task.
package V5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c_2 extends ResultReceiver {
    private final TaskCompletionSource<Object> source;

    @SuppressWarnings("unchecked")
    public c_2(Handler handler, TaskCompletionSource<?> source) {
        super(handler);
        this.source = (TaskCompletionSource<Object>) source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
