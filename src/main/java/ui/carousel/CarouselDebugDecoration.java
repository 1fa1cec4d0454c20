/*
 * Draws one vertical line per element of its item list, over the RecyclerView's content, in a
 * colour blended from magenta towards blue. Each line sits at x = 0 and runs from the layout
 * manager's top padding down to its height minus its bottom padding. The stroke width is read from
 * a resource dimension on each draw.
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This item decoration assists with the visual debugging of Carousel layouts.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    /**
     * Wrapped in an unmodifiable view, so add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public final List<CarouselItem> items = Collections.unmodifiableList(new ArrayList<CarouselItem>());

    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        // These defaults are replaced on every draw, by the keyline dimension and by the blended
        // colour.
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The width is read from resources on each draw, so it follows the current configuration.
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.mtrl_carousel_debug_keyline_width));
        for (CarouselItem item : items) {
            ThreadLocal threadLocal = M.a_2.a;
            // Blends magenta towards blue with a fixed ratio of zero.
            float ratio = 0.0F;
            // With ratio 0 every channel comes entirely from magenta; for example, red = 255 * 1 +
            // 0 * 0 = 255.
            float inverseRatio = 1.0F - ratio;
            float alpha = Color.alpha(Color.MAGENTA) * inverseRatio + Color.alpha(Color.BLUE) * ratio;
            float red = Color.red(Color.MAGENTA) * inverseRatio + Color.red(Color.BLUE) * ratio;
            float green = Color.green(Color.MAGENTA) * inverseRatio + Color.green(Color.BLUE) * ratio;
            float blue = Color.blue(Color.MAGENTA) * inverseRatio + Color.blue(Color.BLUE) * ratio;
            // The int casts truncate the blended channels before they are packed.
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Both casts throw ClassCastException if the RecyclerView uses a different layout
            // manager.
            float top = ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingTop();
            RecyclerView.LayoutManager layoutManager = (CarouselLayoutManager) parent.getLayoutManager();
            float bottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
            // The line lies on the left edge and spans the padded height.
            c.drawLine(0.0F, top, 0.0F, bottom, paint);
        }
    }

}
