// Stand-in for kotlin-reflect's class-id lookup (a renamed internal of an R8-merged class), used by
// app.tv.ViewVisibilityToggle's kind 2: the class id of a descriptor, package path with slashes and the
// class name after the last one, or null when the descriptor names no class.
package resolve;

import descriptors.ClassDescriptor;

public final class ClassIdResolver {
    private ClassIdResolver() {
    }

    public static String classIdOf(ClassDescriptor descriptor) {
        String name = descriptor.getFqName();
        if (name == null || name.isEmpty()) {
            return null;
        }
        // Nested names get slashes here too; kotlin-reflect's ClassId keeps dots there.
        return name.replace('.', '/');
    }
}
