// Stand-in for Firebase components (com.google.firebase:firebase-components; not on Maven Central),
// R8-renamed qualifier annotation @UiThread for the executor of that kind.
package j6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
}
