// Stand-in for a renamed AndroidX concurrent-futures internal (ResolvableFuture's form).
package c6;

import java.util.concurrent.CompletableFuture;

public class ResultFuture<V> extends CompletableFuture<V> {
}
