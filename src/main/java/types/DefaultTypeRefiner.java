/*
 * A single shared refiner that adds nothing to AbstractTypeRefiner.
 */
package types;

public final class DefaultTypeRefiner extends AbstractTypeRefiner {
    public static final DefaultTypeRefiner INSTANCE = new DefaultTypeRefiner();
}
