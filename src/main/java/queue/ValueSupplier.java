package queue;

import observable.Observable;

/**
 * Functional interface that returns a value.
 * @param <T> the value type
 */
@FunctionalInterface
public interface ValueSupplier<T> extends Observable<T> {

    /**
     * Returns a value
     * @return a value
     */
    @Override
    T get();

}
