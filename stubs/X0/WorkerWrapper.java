// Stand-in for a renamed internal of AndroidX WorkManager (its renamed members can't reach the served library): runs one worker for one work spec.
package X0;

import java.util.concurrent.Future;

import androidx.work.q_2;
import f1.WorkSpec;

public class WorkerWrapper {
    public static final String TAG = "WorkerWrapper";
    public WorkSpec workSpec;
    public Worker worker;
    public Future workFuture;
    public q_2 workerResult;
    public boolean finished;

    public interface Worker {
        Future startWork();
    }

    public void finishWork() {
        finished = true;
    }
}
