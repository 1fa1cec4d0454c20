// Stand-in for kotlinx.coroutines' CompletedExceptionally (internal): the final state of a job that failed with
// [cause]; [handled] says whether the failure was already handled.
package coroutines

class CompletedWithError(handled: Boolean, val cause: Throwable) {
    var handled = handled
}
