/*
 * Holds one shared key named "KotlinTypeRefiner", built once with the argument 1.
 */
package types;

public abstract class TypeRefinerKeys {
    public static final keys.NamedKey refinerKey = new keys.NamedKey("KotlinTypeRefiner", 1);
}
