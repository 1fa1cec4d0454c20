// Stand-in for Firebase components (com.google.firebase:firebase-components; not on Maven Central),
// R8-renamed Qualified: a component type under a qualifier annotation.
package k6;

import java.lang.annotation.Annotation;
import java.util.Objects;

public final class s_2<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public s_2(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof s_2 && ((s_2<?>) o).qualifier == qualifier && ((s_2<?>) o).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        // Always names the qualifier; Firebase's Qualified prints just the type when unqualified.
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
