// Stand-in for the kotlin-reflect type that types.TypeOperations.combine returns (renamed internal).
package typeimpl;

public interface CombinedType {
}
