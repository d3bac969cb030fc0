package queue;

/**
 * Queue whose {@link #poll()} does not throw.
 * @param <T> the value type
 */
public interface PollableQueue<T> extends BasicQueue<T> {

    /**
     * Returns the next available value.
     * @return the next available value
     */
    @Override
    T poll();
}
