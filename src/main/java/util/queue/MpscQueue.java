/*
 * Unbounded linked queue for many producers and a single consumer, led by a dummy node whose value
 * is null. offer swaps tail atomically and then links the old tail to the new node. poll reads the
 * node after head, takes and clears its value, and makes that node the new dummy. The queue is
 * empty when head and tail are the same node.
 */
package util.queue;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import queue.PollableQueue;

public final class MpscQueue<T> implements PollableQueue<T> {
    public final AtomicReference<Node<T>> tail = new AtomicReference<>();
    public final AtomicReference<Node<T>> head = new AtomicReference<>();

    public MpscQueue() {
        Node<T> node = new Node<>();
        this.setHead(node);
        this.tail.getAndSet(node);
    }

    @Override
    public final boolean isEmpty() {
        return this.head.get() == this.tail.get();
    }

    @Override
    public final boolean offer(T e) {
        // Rejecting null means a null from poll can only mean the queue is empty.
        Objects.requireNonNull(e, "Null is not a valid element");
        Node<T> node = new Node<>(e);
        // getAndSet gives each producer a distinct predecessor, so concurrent offers never link to
        // the same node.
        this.tail.getAndSet(node).lazySet(node);
        return true;
    }

    @Override
    public final T poll() {
        AtomicReference reference = this.head.get();
        Node next = (Node) reference.get();
        Object value;
        if (next != null) {
            value = next.value;
            // Clearing the value stops the new dummy from holding on to the returned element.
            next.value = null;
            this.setHead(next);
            return (T) value;
        } else if (reference != this.tail.get()) {
            // A producer has swapped the tail but not yet linked its node; wait for the link.
            do next = (Node) reference.get();
            while (next == null);

            value = next.value;
            next.value = null;
            this.setHead(next);
            return (T) value;
        } else {
            return null;
        }
    }

    public final void setHead(Node<T> value) {
        this.head.lazySet(value);
    }

    @Override
    public final void clear() {
        do
            if (this.poll() == null) {
                return;
            }
        while (!this.isEmpty());

    }

    public static final class Node<E> extends AtomicReference<Node<E>> {
        public E value;

        public Node() {
        }

        public Node(E value) {
            this.value = value;
        }
    }
}
