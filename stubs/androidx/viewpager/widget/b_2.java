// Stand-in for ViewPager's ItemInfo (androidx.viewpager 1.0.0, package-private there, so the app's R8-merged
// comparator app.view.MultiComparator kind 3 can't name it): a page held by the pager, b = its position.
package androidx.viewpager.widget;

public final class b_2 {
    public int b;
}
