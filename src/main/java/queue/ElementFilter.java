package queue;

import io.reactivex.rxjava3.core.FlowableSubscriber;

/**
 * {@link Filter} subtype with a value test.
 * @param <T> the value type
 */
public interface ElementFilter<T> extends FlowableSubscriber<T> {
    /**
     * Tests the given value.
     * @param t the value
     * @return the result of the test
     */
    boolean accepts(T t);
}
