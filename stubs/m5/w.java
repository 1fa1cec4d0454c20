// Stand-in for the Connect SDK's LG webOS screen-mirroring worker (an R8-renamed internal, not served): a named
// background thread whose Handler (c) takes the capture pipeline's posted chunks; c() ends the thread.
package m5;

import android.os.Handler;
import android.os.HandlerThread;

public final class w {
    public final HandlerThread thread;
    public Handler c;

    public w(String name) {
        this.thread = new HandlerThread(name);
        this.thread.start();
        this.c = new Handler(this.thread.getLooper());
    }

    /** Quits the thread once the chunks already posted have run; later posts are dropped. */
    public final void c() {
        this.c = null;
        this.thread.quitSafely();
    }
}
