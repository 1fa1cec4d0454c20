/*
 * Wraps an int and serializes it as five bytes: the tag -3, then the value in big-endian order.
 */
package codec;

import concurrency.ExecutorProvider;

import shape.ShapeAppearanceModelBuilder;

import app.serial.SerializableValue;

public final class IntValue implements SerializableValue {
    public final int value;
    public final ExecutorProvider schema;

    public IntValue(int value, ShapeAppearanceModelBuilder shapeAppearanceModelBuilder) {
        this.value = value;
        this.schema = (ExecutorProvider) shapeAppearanceModelBuilder.intEncoder;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(this.value);
    }

    @Override
    public final byte[] serialize() {
        int number = this.value;
        // Serves only as a null check, so a missing intEncoder makes serialize throw.
        this.schema.getClass();
        // Example: 258 gives -3, 0, 0, 1, 2; and -1 gives -3 followed by four bytes of -1, since
        // 255 cast to byte is -1.
        return new byte[]{-3, (byte) ((number >>> 24) & 255), (byte) ((number >>> 16) & 255), (byte) ((number >>> 8) & 255), (byte) (number & 255)};
    }
}
