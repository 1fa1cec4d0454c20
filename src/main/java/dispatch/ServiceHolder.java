/*
 * Pairs a Handler with a ComponentListener session, stored as NativeSession, for DispatchTask to
 * read.
 */
package dispatch;

import android.os.Handler;

import core.ComponentListener;

public final class ServiceHolder {
    public final Handler handler;
    public final NativeSession session;

    public ServiceHolder(Handler handler, ComponentListener session) {
        this.handler = handler;
        this.session = session;
    }
}
