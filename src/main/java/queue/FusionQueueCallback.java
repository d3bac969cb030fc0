package queue;

import callbacks.FragmentCallbacks;

/**
 * Interface for the connection between two fuseable operators.
 * @param <T> the value type
 */
public interface FusionQueueCallback<T> extends FusionQueue<T>, FragmentCallbacks {
}
