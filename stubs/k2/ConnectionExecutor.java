// Stand-in for a renamed internal of Amazon WhisperLink (not served): the bridge thread pool: runs each named pump on its own thread, a bounded number at once.
package k2;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionExecutor {
    public int maxThreads = 16;
    public final AtomicInteger activeThreads = new AtomicInteger();

    public synchronized void execute(Runnable task, String name) {
        if (activeThreads.get() >= maxThreads) {
            throw new RejectedExecutionException("Pool full: " + name);
        }
        activeThreads.incrementAndGet();
        new Thread(() -> {
            try {
                task.run();
            } finally {
                activeThreads.decrementAndGet();
            }
        }, name).start();
    }
}
