// Stand-in for a RecyclerView-internal record ordered by its int field (R8-renamed, not public in the served
// androidx.recyclerview 1.2.1), which the app's merged comparator app.view.MultiComparator kind 1 sorts by a.
package androidx.recyclerview.widget;

public final class r_2 {
    public int a;
}
