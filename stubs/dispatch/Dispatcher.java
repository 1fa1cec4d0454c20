// Stand-in for a library-internal dispatcher type (renamed into dispatch/) that MediationTestTask.of wraps.
package dispatch;

public class Dispatcher {
}
