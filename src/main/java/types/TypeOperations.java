/*
 * A type context that can also merge two prefetch requests into a CombinedType.
 */
package types;

public interface TypeOperations extends typemodel.TypeContext {
    typeimpl.CombinedType combine(typemodel.PrefetchRequest prefetchRequest1, typemodel.PrefetchRequest prefetchRequest2);
}
