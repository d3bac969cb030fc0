/*
 * Runs one of four behaviours picked by the integer given at construction, and four shared
 * instances cover branches 0 to 3. Branch 0 takes an ObservedSubscription, removes its observer
 * from the LiveData and then disposes its CallbackObserver through DisposalHelper. Branches 1, 2
 * and the default accept their argument and return without any further effect.
 */
package app.rx.dispatch;

import callbacks.ItemConsumer;

import app.feed3.PostComposer;

import disposables.DisposalHelper;

import java.util.Objects;

import subscriptions.CallbackObserver;

/**
 * Consumer whose behaviour is chosen by {@code branch}; only branch 0 does work, the others ignore their input.
 */
public final class CleanupConsumer implements ItemConsumer {
    /**
     * Shared instance for branch 0, which must be given an ObservedSubscription; any other
     * argument fails the cast with ClassCastException.
     */
    public static final CleanupConsumer DISPOSE_ACTION = new CleanupConsumer(0);
    public static final CleanupConsumer ERROR_ACTION = new CleanupConsumer(3);
    public static final CleanupConsumer NO_OP_ACTION = new CleanupConsumer(2);
    public static final CleanupConsumer OBSERVE_ACTION = new CleanupConsumer(1);
    public final int branch;

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                {
                    ObservedSubscription subscription = (ObservedSubscription) obj;
                    // The observer is removed first, so if the disposable is null, requireNonNull
                    // throws only after the observer has already been detached.
                    subscription.liveData.removeObserver(subscription.observer);
                    CallbackObserver disposable = subscription.disposable;
                    Objects.requireNonNull(disposable);
                    DisposalHelper.dispose(disposable);
                    return;
                }
            case 1:
                {
                    PostComposer.State.Pending.Detecting detecting = (PostComposer.State.Pending.Detecting) obj;
                    return;
                }
            case 2:
                return;
            // Every branch value other than 0, 1 or 2, negatives included, lands here and casts
            // its argument to Throwable.
            default:
                {
                    Throwable th = (Throwable) obj;
                    return;
                }
        }
    }

    public CleanupConsumer(int i) {
        this.branch = i;
    }
}
