// Stand-in for Firebase components (com.google.firebase:firebase-components; not on Maven Central),
// R8-renamed ComponentFactory: builds a component from the container (c = create).
package k6;

import app.background.t1_2;

public interface d_2 {
    Object c(t1_2 container);
}
