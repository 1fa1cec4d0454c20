// Stand-in for AndroidX WorkManager's ListenableWorker.Result under its renamed name: success or failure.
package androidx.work;

public class q_2 {
    public final boolean success;

    public q_2(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return success ? "Success" : "Failure";
    }
}
