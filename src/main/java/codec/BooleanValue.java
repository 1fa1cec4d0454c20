/*
 * Wraps a boolean and serializes it as two bytes: a type tag of -7, then 1 for true or 0 for
 * false.
 */
package codec;

import app.serial.SerializableValue;

import concurrency.ExecutorProvider;

import shape.ShapeAppearanceModelBuilder;

public final class BooleanValue implements SerializableValue {
    public final boolean value;
    public final ExecutorProvider schema;

    public BooleanValue(boolean value, ShapeAppearanceModelBuilder shapeAppearanceModelBuilder) {
        this.value = value;
        // The cast throws ClassCastException if the builder's booleanEncoder is of another type.
        this.schema = (ExecutorProvider) shapeAppearanceModelBuilder.booleanEncoder;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final byte[] serialize() {
        boolean flag = this.value;
        // getClass() only forces a null check, so a builder without a booleanEncoder makes
        // serialize throw NullPointerException.
        this.schema.getClass();
        return new byte[]{-7, flag ? (byte) 1 : (byte) 0};
    }
}
