/*
 * Holds an overlay's root and four child views under the general View and ViewGroup types, so one
 * class can carry several layouts whose widgets differ. Four constructors accept different
 * combinations of concrete widgets, each in its own parameter order, and all of them fill the same
 * five fields. getRoot returns whichever root was given.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    public final View actionView;

    public final ViewGroup contentLayout;

    /**
     * Unlike the other fields, this one is not final, so it can be replaced after construction,
     * and getRoot then reports the replacement.
     */
    public ViewGroup rootLayout;

    public final View dividerView;

    public final ImageView iconImage;

    /**
     * RelativeLayout variant: here dividerView is an ImageView and contentLayout a RelativeLayout,
     * so code reading them back must cast to those types.
     */
    public OverlayBinding(RelativeLayout layout, ImageView iconImage, ImageView actionView,
            ImageView dividerView, RelativeLayout contentLayout) {
        this.rootLayout = layout;
        this.iconImage = iconImage;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
    }

    /**
     * Here actionView can be any View and dividerView is a ConstraintLayout, while contentLayout
     * holds a RecyclerView.
     */
    public OverlayBinding(ConstraintLayout layout, View actionView, ConstraintLayout dividerView,
            ImageView iconImage, RecyclerView contentLayout) {
        this.rootLayout = layout;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    public OverlayBinding(ConstraintLayout layout, ImageView iconImage, ImageView actionView,
            RecyclerView contentLayout, ConstraintLayout dividerView) {
        this.rootLayout = layout;
        this.iconImage = iconImage;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }

    /**
     * In this variant dividerView is a FrameLayout and actionView is a Button.
     */
    public OverlayBinding(ConstraintLayout layout, FrameLayout dividerView, Button actionView,
            ImageView iconImage, RecyclerView contentLayout) {
        this.rootLayout = layout;
        this.dividerView = dividerView;
        this.actionView = actionView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
