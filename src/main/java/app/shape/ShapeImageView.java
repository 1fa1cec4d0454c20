/*
 * Draws its image clipped to a shape drawable by rendering both into an offscreen bitmap and
 * compositing them with an SRC_IN paint. setFrame records the view size as origin-based bounds and
 * sizes the shape to them; onDraw then reuses or reallocates the buffer to match, draws the shape,
 * draws the image through a masking layer and copies the buffer onto the canvas. The shape comes
 * from a numeric id resolved by loadShape, or from a drawable passed in directly; both setters
 * reset the buffer and paint through initPaints and then request a redraw. The view registers
 * itself as the shape's callback and answers verifyDrawable and invalidateDrawable, so changes in
 * the shape redraw it.
 */
package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.pelvalix.mirroring.cast.tv.R;

public final class ShapeImageView extends AppCompatImageView {

    /**
     * Offscreen ARGB_8888 bitmap that onDraw paints into; it starts as a 1x1 placeholder from
     * initPaints and is replaced whenever the view size changes.
     */
    public Bitmap buffer;
    /**
     * bufferWidth and bufferHeight cache the buffer's size so onDraw can tell whether to erase and
     * reuse it instead of allocating a new one.
     */
    public int bufferHeight;
    public int bufferWidth;
    /**
     * View rectangle in its own coordinates, set by setFrame; it stays null until the first
     * layout, and onDraw draws nothing while it is null.
     */
    public Rect bounds;
    /**
     * Float copy of bounds, used as the rectangle of the masking layer.
     */
    public RectF boundsF;
    /**
     * Id handed to loadShape; 0 means no built-in shape was chosen.
     */
    public int shapeResId;
    /**
     * Mask drawable; while it is null the image is drawn without clipping.
     */
    public Drawable shapeDrawable;
    /**
     * Carries the SRC_IN transfer mode and is applied when the image layer is merged onto the
     * shape.
     */
    public Paint maskPaint;

    public ShapeImageView(Context context) {
        super(context, null);
        // With a null attribute set only theme and default style values are read; index 0 is read
        // as the shape id and index 1 as a shape drawable.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.ShapeImageView);
        // The drawable attribute is read only when the id is 0, because && short-circuits; with a
        // non-zero id loadShape supplies the drawable instead.
        if ((this.shapeResId = typedArray.getInteger(0, 0)) == 0 && (this.shapeDrawable = typedArray.getDrawable(1)) != null) {
            this.shapeDrawable.setCallback(this);
        }
        // With id 0 loadShape takes its default branch and keeps the drawable read above; no
        // bounds are set yet because setFrame has not run.
        this.loadShape(this.shapeResId);
        // Recycled only after both attributes are read, since a recycled TypedArray must not be
        // used again.
        typedArray.recycle();
        // Must run before the first onDraw, which dereferences both the buffer and the mask paint.
        this.initPaints();
    }

    /**
     * Creates the mask paint and a 1x1 placeholder buffer; both setters call it so a new shape
     * starts with fresh drawing state.
     */
    public final void initPaints() {
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.BLACK);
        this.maskPaint = new Paint();
        // SRC_IN keeps source pixels, here the image, only where the destination, here the shape,
        // has alpha, and scales them by that alpha.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.buffer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Keep the cached size in step with the fresh 1x1 buffer so onDraw reallocates it
        this.bufferWidth = 1;
        this.bufferHeight = 1;
    }

    /**
     * Maps ids 1 to 47 to fixed drawable resources, loaded without a theme, and registers this
     * view as the callback of each loaded drawable so it can request redraws. Any other id,
     * including 0 and negatives, leaves shapeDrawable unchanged; bounds are not applied here, so
     * callers set them afterwards.
     */
    public final void loadShape( int shapeResId) {
        switch (shapeResId) {
            // Unknown ids change nothing: setShapeDrawable(48), for example, keeps the previous
            // shape but still resets the buffer.
            default: {
                break;
            }
            case 1: {
                // The null check only guards the callback call; a null drawable leaves onDraw
                // drawing the image unmasked.
                this.shapeDrawable = this.getResources().getDrawable(2131231211, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 2: {
                this.shapeDrawable = this.getResources().getDrawable(2131232270, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 3: {
                this.shapeDrawable = this.getResources().getDrawable(2131231132, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 4: {
                this.shapeDrawable = this.getResources().getDrawable(2131232331, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 5: {
                this.shapeDrawable = this.getResources().getDrawable(2131231238, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 6: {
                this.shapeDrawable = this.getResources().getDrawable(2131231264, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 7: {
                this.shapeDrawable = this.getResources().getDrawable(2131231121, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 8: {
                this.shapeDrawable = this.getResources().getDrawable(2131231408, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 9: {
                this.shapeDrawable = this.getResources().getDrawable(2131232551, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 10: {
                this.shapeDrawable = this.getResources().getDrawable(2131232545, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 11: {
                this.shapeDrawable = this.getResources().getDrawable(2131232540, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 12: {
                this.shapeDrawable = this.getResources().getDrawable(2131232535, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 13: {
                this.shapeDrawable = this.getResources().getDrawable(2131232332, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 14: {
                this.shapeDrawable = this.getResources().getDrawable(2131232330, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 15: {
                this.shapeDrawable = this.getResources().getDrawable(2131232324, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 16: {
                this.shapeDrawable = this.getResources().getDrawable(2131232323, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 17: {
                this.shapeDrawable = this.getResources().getDrawable(2131232320, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 18: {
                this.shapeDrawable = this.getResources().getDrawable(2131232319, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 19: {
                this.shapeDrawable = this.getResources().getDrawable(2131232316, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 20: {
                this.shapeDrawable = this.getResources().getDrawable(2131232315, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 21: {
                this.shapeDrawable = this.getResources().getDrawable(2131232302, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 22: {
                this.shapeDrawable = this.getResources().getDrawable(2131232297, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 23: {
                this.shapeDrawable = this.getResources().getDrawable(2131232299, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 24: {
                this.shapeDrawable = this.getResources().getDrawable(2131232208, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 25: {
                this.shapeDrawable = this.getResources().getDrawable(2131232170, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 26: {
                this.shapeDrawable = this.getResources().getDrawable(2131232063, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 27: {
                this.shapeDrawable = this.getResources().getDrawable(2131232064, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 28: {
                this.shapeDrawable = this.getResources().getDrawable(2131231866, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 29: {
                this.shapeDrawable = this.getResources().getDrawable(2131231864, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 30: {
                this.shapeDrawable = this.getResources().getDrawable(2131231856, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 31: {
                this.shapeDrawable = this.getResources().getDrawable(2131231853, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 32: {
                this.shapeDrawable = this.getResources().getDrawable(2131231407, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 33: {
                this.shapeDrawable = this.getResources().getDrawable(2131231409, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 34: {
                this.shapeDrawable = this.getResources().getDrawable(2131231406, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 35: {
                this.shapeDrawable = this.getResources().getDrawable(2131231363, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 36: {
                this.shapeDrawable = this.getResources().getDrawable(2131231017, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 37: {
                this.shapeDrawable = this.getResources().getDrawable(2131231358, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 38: {
                this.shapeDrawable = this.getResources().getDrawable(2131232065, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 39: {
                this.shapeDrawable = this.getResources().getDrawable(2131231262, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 40: {
                this.shapeDrawable = this.getResources().getDrawable(2131231243, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 41: {
                this.shapeDrawable = this.getResources().getDrawable(2131231217, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 42: {
                this.shapeDrawable = this.getResources().getDrawable(2131231216, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 43: {
                this.shapeDrawable = this.getResources().getDrawable(2131231130, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 44: {
                this.shapeDrawable = this.getResources().getDrawable(2131231122, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 45: {
                this.shapeDrawable = this.getResources().getDrawable(2131231120, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 46: {
                this.shapeDrawable = this.getResources().getDrawable(2131231018, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
            case 47: {
                // Last mapped id; 48 and above reach the default branch.
                this.shapeDrawable = this.getResources().getDrawable(2131231015, null);
                if (this.shapeDrawable != null) {
                    this.shapeDrawable.setCallback(this);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Forwards the view's drawable state to a stateful shape so its look can follow the view, for
     * example when pressed.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.shapeDrawable != null && this.shapeDrawable.isStateful()) {
            this.shapeDrawable.setState(this.getDrawableState());
        }
        // When this view mirrors its parent's state, a redraw is requested on the next animation
        // frame so the shape's new state shows.
        if (this.isDuplicateParentStateEnabled()) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Since the shape's callback is this view, its invalidations arrive here and trigger a full
     * redraw, as the shape is only seen through the offscreen buffer; other drawables go to the
     * superclass.
     */
    @Override
    public final void invalidateDrawable( Drawable drawable) {
        if (drawable == this.shapeDrawable) {
            this.invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    /**
     * Everything is drawn into the offscreen buffer first, so the mask affects only this view's
     * pixels and not what lies beneath on the canvas.
     */
    @Override
    public final void onDraw( Canvas canvas) {
        int saveCount;
        Canvas bufferCanvas;
        // Skips drawing until setFrame has run at least once.
        if (this.bounds == null) {
            return;
        }
        int width = this.bounds.width();
        int height = this.bounds.height();
        // createBitmap rejects a zero width or height, so such frames draw nothing.
        if (width != 0 && height != 0) {
            // Same size means clear to transparent and reuse; otherwise the bitmap is replaced.
            // For a 200x100 view the first draw finds the 1x1 placeholder and allocates 200x100,
            // and later draws at that size only erase.
            if (width == this.bufferWidth && height == this.bufferHeight) {
                this.buffer.eraseColor(0);
            } else {
                // Recycling before the reference is overwritten releases the old pixel memory
                // without waiting for garbage collection.
                this.buffer.recycle();
                this.buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                this.bufferWidth = width;
                this.bufferHeight = height;
            }
            bufferCanvas = new Canvas(this.buffer);
            if (this.shapeDrawable != null) {
                // saveCount marks the state before the layer, so a single restore below ends both.
                saveCount = bufferCanvas.save();
                // The shape is drawn straight into the buffer and becomes the destination the
                // image layer is blended onto.
                this.shapeDrawable.draw(bufferCanvas);
                // Image content is masked by the shape through SRC_IN
                bufferCanvas.saveLayer(this.boundsF, this.maskPaint, 31);
                // ImageView's own drawing, with its matrix and padding, lands in the layer rather
                // than on top of the shape.
                super.onDraw(bufferCanvas);
                // Popping back to saveCount closes the layer, which is when the SRC_IN merge
                // through maskPaint takes place.
                bufferCanvas.restoreToCount(saveCount);
            } else {
                // Without a shape the buffer simply holds the plain image.
                super.onDraw(bufferCanvas);
            }
            // bounds always starts at 0,0, so the buffer lands at the canvas origin; a null paint
            // gives a plain copy.
            canvas.drawBitmap(this.buffer, this.bounds.left, this.bounds.top, null);
        }
    }

    /**
     * Runs on each layout and rebuilds bounds in the view's own coordinates: left 10, top 20,
     * right 210, bottom 120 gives bounds 0,0,200,100.
     */
    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        this.bounds = new Rect(0, 0, right - left, bottom - top);
        this.boundsF = new RectF(this.bounds);
        if (this.shapeDrawable != null) {
            // The shape must match the view size for the mask to cover the image area; a shape set
            // later receives these bounds from its setter.
            this.shapeDrawable.setBounds(this.bounds);
        }
        return changed;
    }

    /**
     * 0 is ignored and the current shape stays; any other id is stored and passed to loadShape
     * even when loadShape has no drawable for it.
     */
    public void setShapeDrawable(int shapeId) {
        if (shapeId != 0) {
            this.shapeResId = shapeId;
            this.loadShape(this.shapeResId);
            // Resets the buffer to 1x1, so the next onDraw allocates one at full size.
            this.initPaints();
            // A freshly loaded drawable has no bounds; the ones from the last setFrame are reused,
            // or setFrame applies them if layout has not happened yet.
            if (this.shapeDrawable != null && this.bounds != null) {
                this.shapeDrawable.setBounds(this.bounds);
            }
            // Schedules onDraw so the new mask appears.
            this.invalidate();
        }
    }

    /**
     * Claiming the shape as this view's own lets its scheduled animations and invalidations be
     * accepted.
     */
    @Override
    public final boolean verifyDrawable( Drawable drawable) {
        return drawable == this.shapeDrawable || super.verifyDrawable(drawable);
    }

    /**
     * Takes any drawable, or null to draw the image unmasked; shapeResId is left as it was.
     */
    public void setShapeDrawable( Drawable drawable) {
        this.shapeDrawable = drawable;
        if (this.shapeDrawable != null) {
            // Callback first so the drawable can redraw this view, then bounds so it covers the
            // current frame.
            this.shapeDrawable.setCallback(this);
            if (this.bounds != null) {
                this.shapeDrawable.setBounds(this.bounds);
            }
        }
        this.initPaints();
        this.invalidate();
    }
}
