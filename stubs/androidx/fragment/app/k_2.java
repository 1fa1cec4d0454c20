// Stand-in for a renamed AndroidX Fragment internal (a transition's completion signal).
package androidx.fragment.app;

public class k_2 {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
