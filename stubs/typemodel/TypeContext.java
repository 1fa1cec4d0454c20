// Stand-in for kotlin-reflect's type system context (renamed internal): a marker interface.
package typemodel;

public interface TypeContext {
}
