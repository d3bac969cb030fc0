/*
 * Shared stateless Runnable whose run does nothing, for places needing a callback.
 */
package app.ui.animation;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
