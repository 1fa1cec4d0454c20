// Stand-in for the kotlin-reflect type marker that types.TypeOperations.combine takes (renamed internal, misnamed).
package typemodel;

public interface PrefetchRequest {
}
