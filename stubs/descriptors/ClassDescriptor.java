// Stand-in for kotlin-reflect's class descriptor (a renamed internal of an R8-merged class), used by
// app.tv.ViewVisibilityToggle's kind 2. It names the class it describes.
package descriptors;

public interface ClassDescriptor {
    /** Fully qualified name of the described class, dots between the package parts. */
    String getFqName();
}
