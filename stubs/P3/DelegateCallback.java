// Stand-in for a renamed SDK callback (owner not served): runs the task it wraps when called.
package P3;

public class DelegateCallback implements Runnable {
    public final Runnable task;
    public final int kind;

    public DelegateCallback(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
