// Stand-in for kotlin-reflect's type-refiner support marker (a renamed internal of an R8-merged class):
// app.tv.ViewVisibilityToggle's kind 2 only casts its argument to it.
package types;

public interface TypeRefinerSupport {
}
