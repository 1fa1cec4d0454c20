// Stand-in for kotlin-reflect's type refiner base (a renamed internal): the first commit's DefaultTypeRefiner
// extends it and adds nothing, so the base has no abstract members.
package types;

public class AbstractTypeRefiner {
}
