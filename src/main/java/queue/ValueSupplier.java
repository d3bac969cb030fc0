package queue;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Functional interface that returns a value.
 * @param <T> the value type
 */
@FunctionalInterface
public interface ValueSupplier<T> extends Supplier<T> {

    /**
     * Returns a value
     * @return a value
     */
    @Override
    T get();

}
