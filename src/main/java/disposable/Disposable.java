/*
 * Defines a resource that can be released and asked whether it is released, plus a factory that
 * wraps a Runnable in a RunnableDisposable.
 */
package disposable;

public interface Disposable {
    void dispose();
    boolean isDisposed();
    static Disposable fromRunnable(Runnable run) {
        return new RunnableDisposable(run);
    }
}
