/*
 * DEFAULT is computed once, when the interface first initializes, and returns
 * RefinerDefaults.DEFAULT_REFINER.
 */
package types;

public interface TypeRefinerSource  {
    Refiner DEFAULT = initDefault();

    static Refiner initDefault() {
        RefinerProvider.instance.getClass();
        return RefinerDefaults.DEFAULT_REFINER;
    }
}
