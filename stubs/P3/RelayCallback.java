// Stand-in for a renamed SDK callback (owner not served): runs the task it wraps when called.
package P3;

public class RelayCallback extends DelegateCallback {
    public RelayCallback(Runnable task) {
        super(task, 0);
    }
}
