// Stand-in for a kotlin-reflect type node (renamed internal): only a parameter type of types.TypeEquality.
package typeimpl;

public interface TypeNode {
}
