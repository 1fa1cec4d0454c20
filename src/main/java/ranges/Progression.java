/*
 * Empty base class with two constructors; the int argument is ignored.
 */
package ranges;

public class Progression {
    public Progression() {
    }

    public Progression(int i) {
        this();
    }
}
