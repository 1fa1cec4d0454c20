// Stand-in for a renamed AndroidX Fragment internal (SpecialEffectsController.Operation, package-private in the
// served library): an operation whose container changes are applied once.
package androidx.fragment.app;

public class y0_2 {
    public boolean applied;
}
