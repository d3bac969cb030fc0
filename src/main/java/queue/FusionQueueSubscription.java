package queue;

import disposable.Disposable;

/**
 * Interface for the connection between two fuseable operators.
 * @param <T> the value type
 */
public interface FusionQueueSubscription<T> extends FusionQueue<T>, Disposable {
}
