/*
 * Dispatches each task by kind: kind 0 posts the runnable to the Handler stored in field d of an
 * l_2 delegate. Any other kind hands an i_2 wrapper around the runnable to a delegate Executor.
 */
package threading;

import android.os.Handler;
import android.support.v4.media.session.l_2;

import androidx.activity.i_2;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int kind;
    public final Object delegate;

    /**
     * Nothing checks the delegate's type here; a delegate that does not match the kind fails with
     * ClassCastException only when execute runs.
     */
    public SwitchingExecutor(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable runnable) {
        int currentKind = this.kind;
        Object target = this.delegate;
        switch (currentKind) {
            case 0:
                ((Handler) ((l_2) target).d).post(runnable);
                return;
            default:
                ((Executor) target).execute(new i_2(runnable, 25));
                return;
        }
    }
}
