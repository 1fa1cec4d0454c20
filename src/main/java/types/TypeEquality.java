/*
 * Contract for deciding whether two type nodes count as equal.
 */
package types;

public interface TypeEquality {
    boolean areEqual(typeimpl.TypeNode first, typeimpl.TypeNode second);
}
