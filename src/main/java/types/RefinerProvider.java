/*
 * Exposes RefinerDefaults.INSTANCE as a constant to every implementer.
 */
package types;

public interface RefinerProvider extends TypeRefinerSource {
    RefinerDefaults instance = RefinerDefaults.INSTANCE;
}
