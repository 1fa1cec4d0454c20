/*
 * Yields first, first+step, ... up to and including last. Iteration ends only when next equals
 * last, so last must be first plus a whole number of steps.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;

    public boolean hasNextValue;
    public final int last;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.last = last;
        boolean z = false;
        // With step 1, first 5 and last 1, the test fails and the iterator starts empty.
        if (step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasNextValue = z;
        // When empty, next is set to last, so nextInt finds last with the flag cleared and throws
        // NoSuchElementException.
        this.next = !z ? last : first;
    }

    @Override // iteration.PrimitiveIntIterator
    public final int nextInt() {
        int current = this.next;
        // For 1..5 with step 2, nextInt returns 1, 3, then 5; reaching last clears the flag, so
        // hasNext becomes false.
        if (current == this.last) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.next = this.step + current;
        }
        return current;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextValue;
    }
}
