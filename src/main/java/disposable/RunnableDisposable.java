package disposable;

import java.util.concurrent.atomic.AtomicReference;


/**
 * A holder for an arbitrary Runnable that is executed at most once,
 * on the thread that first calls dispose().
 */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable action) {
        super(action);
    }

    @Override
    public boolean isDisposed() {
        // The action is cleared on disposal, so a null reference means disposed.
        return get() == null;
    }

    @Override
    public void dispose() {
        // The plain read skips the atomic swap when already disposed. getAndSet then ensures only
        // one caller receives the Runnable and runs it.
        if (get() != null) {
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return new StringBuilder("RunnableDisposable(disposed=").append(isDisposed()).append(", ").append(get()).append(")").toString();
    }
}
