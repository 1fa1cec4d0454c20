// Stand-in for Amazon WhisperLink's thread helper (renamed; not served): runs a task on its own named thread.
package util;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void execute(Runnable task, String name) {
        new Thread(task, name).start();
    }
}
