// Stand-in for Firebase components (com.google.firebase:firebase-components; not on Maven Central),
// R8-renamed ComponentContainer: the components registered so far, looked up by qualified type (f = get).
package app.background;

import java.util.HashMap;
import java.util.Map;

import k6.s_2;

public class t1_2 {
    private final Map<s_2<?>, Object> components = new HashMap<>();

    public <T> void put(s_2<T> qualified, T component) {
        components.put(qualified, component);
    }

    public Object f(s_2<?> qualified) {
        if (!components.containsKey(qualified)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + qualified + ".");
        }
        return components.get(qualified);
    }
}
