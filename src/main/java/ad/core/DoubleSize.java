/*
 * Immutable pair of double dimensions with value-based equality, hashing and a readable string
 * form; the no-argument constructor gives a zero-by-zero size.
 */
package ad.core;

/** 2D double dimensions. */
public final class DoubleSize {
    public final double width;
    public final double height;

    public DoubleSize() {
        this(0.0d, 0.0d);
    }

    public DoubleSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoubleSize)) {
            return false;
        }
        DoubleSize o = (DoubleSize) other;
        // Double.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double.hashCode, so equal sizes always hash alike.
        return Double.compare(this.width, o.width) == 0
                && Double.compare(this.height, o.height) == 0;
    }

    @Override
    public final int hashCode() {
        int w = Double.hashCode(this.width);
        int h = Double.hashCode(this.height);
        // Mixes the width into the height hash with factor 31; for width 0.0 and height 0.0 both
        // hashes are 0, giving 0.
        return h + (w * 31);
    }

    @Override
    public final String toString() {
        return "DoubleSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
