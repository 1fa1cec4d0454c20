/*
 * Creates the shared singleton and one default Refiner when the class loads.
 */
package types;

public final class RefinerDefaults {
    public static final RefinerDefaults INSTANCE = new RefinerDefaults();
    public static final Refiner DEFAULT_REFINER = new Refiner();
}
