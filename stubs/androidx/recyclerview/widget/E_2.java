// Stand-in for RecyclerView's GapWorker.Task (androidx.recyclerview 1.2.1, package-private there, so the app's
// R8-merged comparator app.view.MultiComparator kind 2 can't name it): a prefetch task. a = immediate,
// b = view velocity, c = distance to the item, d = the RecyclerView it is for (null when unused).
package androidx.recyclerview.widget;

public final class E_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
