// Stand-in for a renamed SDK callback (owner not served): runs the task it wraps when called.
package P3;

public class ForwardingCallback extends DelegateCallback {
    public ForwardingCallback(Runnable task, int kind) {
        super(task, kind);
    }
}
