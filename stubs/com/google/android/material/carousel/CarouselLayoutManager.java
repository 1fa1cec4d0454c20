// Stand-in for Material Components' CarouselLayoutManager (Material 1.8+; this stack has 1.4.0, whose resources
// suit API 29): a RecyclerView layout manager; CarouselDebugDecoration reads its size and padding.
package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out nothing; Material's arranges items as a carousel.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
