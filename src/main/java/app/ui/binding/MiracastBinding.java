/*
 * Holds the Miracast screen's views in final fields. inflate builds the layout with no parent and
 * looks up each child by numeric id, while the public constructor lets code that already has the
 * views wrap them. Field declaration order differs from parameter order, so the constructor, not
 * the declarations, shows which view goes where.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.pelvalix.mirroring.cast.tv.R;

/**
 * MiracastActivity's views (activity_miracast), as SwitchedLambda kind 16 builds them: the back and
 * arrow images, the brand list with its container, the next button, the start icon and the
 * "all brands" text. Each is set once at construction.
 */
public final class MiracastBinding implements ViewBinding {
    public final ImageView buttonBack;

    public final ConstraintLayout tvList;

    public final Button next;

    public final AppCompatImageView btnAllbrand;

    public final ImageView imageView;

    public final RecyclerView allTvBrands;

    public final TextView btnSetting;

    public final ConstraintLayout root;

    public MiracastBinding(ConstraintLayout root, ImageView buttonBack, ConstraintLayout tvList, Button next,
            AppCompatImageView btnAllbrand, ImageView imageView, RecyclerView allTvBrands, TextView btnSetting) {
        this.root = root;
        this.buttonBack = buttonBack;
        this.tvList = tvList;
        this.next = next;
        this.btnAllbrand = btnAllbrand;
        this.imageView = imageView;
        this.allTvBrands = allTvBrands;
        this.btnSetting = btnSetting;
    }

    /** Inflates activity_miracast with the same views kind 16 keeps. */
    public static MiracastBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_miracast, null, false);
        // The seven numeric ids are taken in ascending order and bound purely by position to
        // buttonBack, tvList, next, btnAllbrand, imageView, allTvBrands and btnSetting. Each id
        // must therefore belong to a view of that parameter's type, and the root must be a
        // ConstraintLayout.
        return new MiracastBinding((ConstraintLayout) view, BindingViews.need(view, 2131362030),
                BindingViews.need(view, 2131362607), BindingViews.need(view, 2131362928),
                BindingViews.need(view, 2131363274), BindingViews.need(view, 2131363421),
                BindingViews.need(view, 2131363433), BindingViews.need(view, 2131363495));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
