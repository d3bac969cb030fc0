/*
 * Implements an RxJava Consumer whose behaviour is chosen by its kind value, with eight shared
 * instances for kinds 0 to 7. accept() switches on kind. Kind 0 filters errors before forwarding
 * them to the thread's uncaught-exception handler. Kind 5 passes the error to
 * TakeMemoDraftPhotoFragment.ignoreError. Kinds 1 to 4 and 6 only cast and return.
 */
package app.injection;

import io.reactivex.rxjava3.exceptions.UndeliverableException;

import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;

import api.client.ApiException;

public final class ThrowableConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final ThrowableConsumer INSTANCE0 = new ThrowableConsumer(0);
    public static final ThrowableConsumer INSTANCE1 = new ThrowableConsumer(1);
    public static final ThrowableConsumer INSTANCE2 = new ThrowableConsumer(2);
    public static final ThrowableConsumer INSTANCE3 = new ThrowableConsumer(3);
    public static final ThrowableConsumer INSTANCE4 = new ThrowableConsumer(4);
    public static final ThrowableConsumer INSTANCE5 = new ThrowableConsumer(5);
    public static final ThrowableConsumer INSTANCE6 = new ThrowableConsumer(6);
    public static final ThrowableConsumer INSTANCE7 = new ThrowableConsumer(7);
    /**
     * The constructor accepts any int; values other than 0 to 6 fall to the default branch.
     */
    public final int kind;

    public ThrowableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object p1) {
        switch (kind) {
            case 0:
                // Example: an UndeliverableException wrapping an ApiException makes both tests
                // false and is dropped. One wrapping an IOException, or a bare ApiException, is
                // forwarded. A null argument passes the cast and is forwarded too.
                Throwable throwable0 = (Throwable) p1;
                // Undeliverable API errors are dropped; everything else goes to the thread's handler
                if (!(throwable0 instanceof UndeliverableException)
                        || !(throwable0.getCause() instanceof ApiException)) {
                    // getUncaughtExceptionHandler falls back to the thread's ThreadGroup when no
                    // handler was set explicitly.
                    Thread currentThread = Thread.currentThread();
                    currentThread.getUncaughtExceptionHandler()
                            .uncaughtException(currentThread, throwable0);
                }
                return;
            case 1:
                // For kinds 1 to 4 and 6, a non-Throwable argument throws ClassCastException; a
                // Throwable is accepted and nothing further happens.
                Throwable throwable1 = (Throwable) p1;
                return;
            case 2:
                Throwable throwable2 = (Throwable) p1;
                return;
            case 3:
                Throwable throwable3 = (Throwable) p1;
                return;
            case 4:
                Throwable throwable4 = (Throwable) p1;
                return;
            case 5:
                Throwable throwable5 = (Throwable) p1;
                TakeMemoDraftPhotoFragment.ignoreError(throwable5);
                return;
            case 6:
                Throwable throwable6 = (Throwable) p1;
                return;
            // Kind 7 and any other value expect a Unit rather than a Throwable.
            default:
                // A non-Unit argument throws ClassCastException here; null passes the cast.
                kotlin.Unit unit = (kotlin.Unit) p1;
                return;
        }
    }
}
