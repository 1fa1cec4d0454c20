/*
 * Wraps a float and serializes it as five bytes: the tag -6, then the IEEE 754 bits in big-endian
 * order.
 */
package codec;

import shape.ShapeAppearanceModelBuilder;

import app.serial.SerializableValue;

import crashlytics.SettingsJsonTransform;

public final class FloatValue implements SerializableValue{
    public final float value;
    public final SettingsJsonTransform encoder;

    public FloatValue(float value, ShapeAppearanceModelBuilder builder) {
        this.value = value;
        this.encoder = (SettingsJsonTransform) builder.floatEncoder;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(this.value);
    }

    @Override
    public final byte[] serialize() {
        // Serves only as a null check on the encoder taken from the builder.
        this.encoder.getClass();
        // floatToIntBits turns every NaN into one pattern; for example 1.0f gives 0x3F800000,
        // written as -6, 0x3F, 0x80, 0, 0.
        int bits = Float.floatToIntBits(this.value);
        return new byte[]{-6, (byte) (bits >>> 24), (byte) (bits >>> 16), (byte) (bits >>> 8), (byte) bits};
    }
}
