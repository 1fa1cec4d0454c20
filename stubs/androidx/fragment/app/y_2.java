// Stand-in for an R8-merged exception class under a renamed AndroidX name (androidx.fragment.app.y_2): kind 3 is
// Amazon WhisperLink's "component not found", thrown when neither the platform nor a plugin holds a component.
package androidx.fragment.app;

public class y_2 extends RuntimeException {
    public final int kind;

    public y_2(int kind, int unused) {
        super(kind == 3 ? "Component not found" : "Error kind " + kind);
        this.kind = kind;
    }
}
