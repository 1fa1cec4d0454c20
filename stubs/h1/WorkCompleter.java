// Stand-in for a renamed internal of AndroidX WorkManager (its renamed members can't reach the served library): the future a work result is delivered through.
package h1;

import java.util.concurrent.Future;

import c6.ResultFuture;

public class WorkCompleter extends ResultFuture<Object> {
    public Future source;

    public void setFuture(Future future) {
        source = future;
        try {
            // Blocks on get(); WorkManager's SettableFuture uses a listener.
            complete(future.get());
        } catch (Exception e) {
            completeExceptionally(e);
        }
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
