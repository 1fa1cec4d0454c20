// Stand-in for the RoundedImageView library (com.appbroker.roundedimageview), not served here: an
// ImageView whose picture is clipped to rounded corners (8dp unless setCornerRadius changes it).
package com.appbroker.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public float getCornerRadius() { return cornerRadius; }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
