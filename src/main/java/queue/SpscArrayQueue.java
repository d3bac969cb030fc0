package queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.rxjava3.internal.util.Pow2;

/**
 * Bounded single-producer single-consumer queue backed by an atomic reference array.
 */
public final class SpscArrayQueue<E> extends AtomicReferenceArray<E>
        implements PollableQueue<E> {
    /**
     * Upper bound on how far ahead the producer probes for a free slot; read once from a system
     * property, 4096 when unset.
     */
    public static final Integer MAX_LOOKAHEAD_STEP =
            Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public final int lookAheadStep;
    public final AtomicLong producerIndex = new AtomicLong();
    public long producerLookAhead;
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int mask;

    /**
     * Capacity is rounded up, so actual length may exceed the argument; lookAheadStep uses the
     * unrounded value. A capacity below 4 gives a step of 0, so every offer past the look-ahead
     * probes its own slot.
     */
    public SpscArrayQueue(int capacity) {
        // capacity rounded up to a power of two so the mask can index the array
        super(Pow2.roundToPowerOfTwo(capacity));
        mask = length() - 1;
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public boolean offer(final E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        // local load of field to avoid repeated loads after volatile reads
        final int mask = this.mask;
        final long index = producerIndex.get();
        final int offset = (int) index & mask;
        // Past the cached look-ahead, probe a slot lookAheadStep ahead; if it is empty, every slot
        // before it is free too, so later offers skip the check until index reaches it.
        if (index >= producerLookAhead) {
            long lookAheadElementOffset = index + lookAheadStep;
            if (null == get((int) (mask & lookAheadElementOffset))) { // LoadLoad
                producerLookAhead = lookAheadElementOffset;
            } else if (null != get(offset)) {
                return false;
            }
        }
        // Element is published before the index so a consumer that sees the new index also sees
        // the element.
        lazySet(offset, e); // StoreStore
        producerIndex.lazySet(index + 1L); // ordered store
        return true;
    }

    @Override
    public E poll() {
        // The consumer relies on the slot being null, not on producerIndex, to detect emptiness.
        final long index = consumerIndex.get();
        final int offset = (int) index & mask;
        final E e = get(offset);
        if (null == e) {
            return null;
        }
        // Index advances before the slot is nulled; the producer only reuses the slot once it
        // reads null.
        consumerIndex.lazySet(index + 1L);// ordered store
        lazySet(offset, null); // StoreStore
        return e;
    }

    @Override
    public void clear() {
        // we have to test isEmpty because of the weaker poll() memory semantics
        // if poll never returns null it might be we never check the last element
        while (poll() != null || !isEmpty()) ;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isEmpty() {
        // May briefly disagree with poll(), since slot writes and index writes are ordered
        // separately.
        return producerIndex.get() == consumerIndex.get();
    }
}
