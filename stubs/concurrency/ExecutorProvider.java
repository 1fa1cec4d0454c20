// Stand-in for binaryprefs' value serializers (R8-merged under this renamed name; binaryprefs is not served):
// kind 0 boolean, 1 int, 2 string set. The codec.*Value classes only require that one is present.
package concurrency;

public final class ExecutorProvider {
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }
}
