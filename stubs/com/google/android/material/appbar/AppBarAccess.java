// Stand-in giving the app's renamed copy of Material's fling code (R.TaskRunnable kind 18) the package-private
// AppBarLayout members it calls; lives in Material's package for that reason only.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;

public final class AppBarAccess {
    private AppBarAccess() {
    }

    public static void onFlingFinished(AppBarLayout.Behavior behavior, CoordinatorLayout parent, AppBarLayout layout) {
        behavior.onFlingFinished(parent, layout);
    }

    public static boolean shouldLift(AppBarLayout layout, View scrollingView) {
        return layout.shouldLift(scrollingView);
    }

    public static boolean setLiftedState(AppBarLayout layout, boolean lifted) {
        return layout.setLiftedState(lifted);
    }

    public static View findFirstScrollingChild(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedScrollingChild || child instanceof ListView || child instanceof ScrollView) {
                return child;
            }
        }
        return null;
    }
}
