package inject;

import dagger.Lazy;
import supply.Supplier;

/**
 * Scoping for the app's providers ({@link Supplier}): the wrapped supplier is asked once, on the
 * first get(), under a lock (double-checked), and every later get() returns that same instance. The
 * delegate is dropped once the instance is held.
 */
public final class DoubleCheck<T> implements Supplier<T>, Lazy<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Supplier<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(final Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /** A supplier that builds its value once; a supplier that is already scoped is returned as is. */
    public static <T> Supplier<T> provider(final Supplier<T> delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    /** A lazy value over the supplier: built on the first get(), then kept. */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(final Supplier<T> supplier) {
        if (supplier instanceof DoubleCheck) {
            return (Lazy<T>) supplier;
        }
        return new DoubleCheck<>(supplier);
    }
}
