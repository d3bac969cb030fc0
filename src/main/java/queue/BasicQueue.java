package queue;

/**
 * Basic queue operations shared by the fusion interfaces.
 * @param <T> the value type
 */
public interface BasicQueue<T> {

    /**
     * Offers the given element to this queue.
     * @param element the element to offer
     * @return true if the element has been accepted
     */
    boolean offer(T element);

    /**
     * Return true if this queue is empty.
     * @return true if this queue is empty
     */
    boolean isEmpty();

    /**
     * Returns the next element.
     * @return the next element
     * @throws Throwable if polling fails
     */
    T poll() throws Throwable;

    /**
     * Clears the queue.
     */
    void clear();
}
