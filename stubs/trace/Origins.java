// Stand-in for XLog's stack-trace origin (renamed into trace/): frames of classes under PREFIX are the logger's own.
package trace;

public final class Origins {
    public static final String PREFIX = "com.elvishew.xlog";

    private Origins() {
    }
}
