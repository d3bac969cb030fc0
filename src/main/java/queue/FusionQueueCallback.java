package queue;

import org.reactivestreams.Subscription;

/**
 * Interface for the connection between two fuseable operators.
 * @param <T> the value type
 */
public interface FusionQueueCallback<T> extends FusionQueue<T>, Subscription {
}
