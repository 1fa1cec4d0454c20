// Stand-in for a merged Runnable R8 placed in androidx.activity (no AndroidX class): kind 22 is the Mediation Test
// Suite's "batch test finished" step, run on the UI thread of the test screen; kind 25 runs a wrapped task.
package androidx.activity;

import android.util.Log;

public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            // threading.SwitchingExecutor's wrapper: the task itself runs on the executor's thread.
            ((Runnable) target).run();
            return;
        }
        Log.i("gma_test", "step " + kind + " run for " + target);
    }
}
