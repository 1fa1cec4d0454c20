// Stand-in for kotlin-reflect's shared default refiner object (a renamed internal): only created, never called.
package types;

public class Refiner {
}
