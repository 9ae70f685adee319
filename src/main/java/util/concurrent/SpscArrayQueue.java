/*
 * Bounded queue for exactly one producer thread calling offer and one consumer thread calling
 * poll. Slots live in the inherited atomic array, whose length is a power of two. Both indices
 * only grow and are masked to a slot, and a null slot means free. To avoid checking its own slot
 * on every offer, the producer looks one step ahead and, when that slot is null, offers up to that
 * index without per-slot checks.
 */
package util.concurrent;

import io.reactivex.internal.util.Pow2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.fuseable.SimplePlainQueue;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E>
        implements SimplePlainQueue<E> {

    /**
     * Reads a system property and uses 4096 when it is unset.
     */
    private static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    final int mask;
    final AtomicLong producerIndex;
    final AtomicLong consumerIndex;
    final int lookAheadStep;
    /**
     * A plain field, read and written only by the producer thread.
     */
    long producerLookAhead;

    public SpscArrayQueue(int capacity) {
        // Example: capacity 10 rounds up to 16, so mask is 15.
        super(Pow2.roundToPowerOfTwo(capacity));
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // Uses the requested capacity, not the rounded one: capacity 10 gives a step of 2.
        lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP);
    }

    int calcMaskedConsumerIndex(long index) {
        return (int) index & mask;
    }

    E lvElement(int offset) {
        return get(offset);
    }

    @Override
    public void clear() {
        // Drains until poll finds no element and both indices are equal.
        while (poll() != null || !isEmpty()) {
        }
    }

    void soConsumerIndex(long offset) {
        consumerIndex.lazySet(offset);
    }

    void soElement(int offset, E e) {
        lazySet(offset, e);
    }

    void soProducerIndex(long offset) {
        producerIndex.lazySet(offset);
    }
   @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public boolean offer(E value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        int offset = calcOffset(producerIndex, mask);
        // Once the producer reaches the last cleared look-ahead index, it checks the slot
        // lookAheadStep further on.
        if (producerIndex >= producerLookAhead) {
            long lookAheadIndex = producerIndex + lookAheadStep;
            if (lvElement(calcOffset(lookAheadIndex, mask)) == null) { // LoadLoad
                producerLookAhead = lookAheadIndex;
            }
            else {
                // The slot ahead is still taken, so only this slot is checked, and an occupied
                // slot means the queue is full.
                if (lvElement(offset) != null) { // LoadLoad
                    return false;
                }
            }
        }

        // The element is published before the producer index, so once isEmpty sees the new index
        // the element is already visible.
        soElement(offset, value); // release
        soProducerIndex(producerIndex + 1); // release
        return true;
    }

    @Override
    public boolean offer(E v1, E v2) {
        // Not atomic: the first value can go in while the second is rejected, and the call still
        // returns false.
        return offer(v1) && offer(v2);
    }

    @Override
    public E poll() {
        final long consumerIndex = this.consumerIndex.get();
        final int offset = calcMaskedConsumerIndex(consumerIndex);
        final E e = lvElement(offset); // LoadLoad
        if (e == null) {
            return null;
        }

        // The consumer index advances before the slot is cleared, and a null slot is what lets the
        // producer reuse it.
        soConsumerIndex(consumerIndex + 1);
        soElement(offset, null);
        return e;
    }

    /**
     * The cast binds before the mask, but the low bits are unchanged, so index 17 with mask 15
     * gives slot 1.
     */
    int calcOffset(long index, int mask) {
        return (int) index & mask;
    }
}
