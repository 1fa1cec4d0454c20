/*
 * Immutable video frame size with rotation and pixel aspect ratio, compared field by field.
 */
package dispatch;

import core.Bundleable;

import com.google.android.exoplayer2.util.Util;

public final class VideoSize implements Bundleable {
    public static final VideoSize DEFAULT = new VideoSize(0, 0, 0, 1.0f);
    /**
     * The bundle keys are the base-36 strings of 0 to 3, that is "0", "1", "2" and "3".
     */
    public static final java.lang.String FIELD_0;
    public static final java.lang.String FIELD_1;
    public static final java.lang.String FIELD_2;
    public static final java.lang.String FIELD_3;
    public final int height;
    public final float pixelRatio;
    public final int rotation;
    public final int width;

    static {
        int version = Util.SDK_INT;
        FIELD_0 = java.lang.Integer.toString(0, 36);
        FIELD_1 = java.lang.Integer.toString(1, 36);
        FIELD_2 = java.lang.Integer.toString(2, 36);
        FIELD_3 = java.lang.Integer.toString(3, 36);
    }

    public VideoSize(int width, int height, int rotation, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize) obj;
        // pixelRatio is compared with ==, so equality requires exact float equality.
        return this.width == videoSize.width && this.height == videoSize.height && this.rotation == videoSize.rotation && this.pixelRatio == videoSize.pixelRatio;
    }

    @Override
    public final int hashCode() {
        // Example for DEFAULT: ((217*31+0)*31+0)*31 = 6464647, plus floatToRawIntBits(1.0f) =
        // 1065353216, gives 1071817863.
        return java.lang.Float.floatToRawIntBits(this.pixelRatio) + ((((((this.width + 217) * 31) + this.height) * 31) + this.rotation) * 31);
    }
}
