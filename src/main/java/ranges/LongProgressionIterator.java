/*
 * The long version of the stepping iterator: it yields first, first+step, ... through last. next
 * must land exactly on last, because only that stops the walk.
 */
package ranges;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {
    public final long step;

    public boolean hasNextValue;
    public long next;
    public final long last;

    public LongProgressionIterator(long first, long last, long step) {
        super();
        this.step = step;
        this.last = last;
        boolean z = false;
        // A step pointing away from last leaves the iterator empty; for example, first 1, last 10
        // and step -1.
        if (step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasNextValue = z;
        if (z) {
            // Reuses the parameter so that next starts at first when there are elements and at
            // last when there are none.
            last = first;
        }
        this.next = last;
    }

    @Override // iteration.PrimitiveLongIterator
    public final long nextLong() {
        long current = this.next;
        // An empty iterator starts at last with the flag cleared, so the first call throws
        // NoSuchElementException.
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
