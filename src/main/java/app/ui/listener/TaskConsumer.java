/*
 * Provides five shared Consumer instances, one for each kind from 0 to 4, so streams can pass a
 * ready handler instead of a new object. Kind 0 hands the throwable to
 * EditMyIconFragment.ignoreError, and kind 3 cancels a Future. Kinds 1, 2 and 4 only cast the
 * value and keep nothing.
 */
package app.ui.listener;

import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.Future;

// Shared consumers; each instance runs the branch selected by its kind.
public final class TaskConsumer implements Consumer {
    public static final TaskConsumer iconErrorConsumer = new TaskConsumer(0);
    public static final TaskConsumer ignoreErrorConsumer = new TaskConsumer(1);
    public static final TaskConsumer idLogConsumer = new TaskConsumer(2);
    public static final TaskConsumer futureCancelConsumer = new TaskConsumer(3);
    public static final TaskConsumer errorLogConsumer = new TaskConsumer(4);
    public final int kind;

    public TaskConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                net.dorviria.common.ui.fragments.EditMyIconFragment.ignoreError((Throwable) value);
                break;
            case 1: {
                Throwable error = (Throwable) value;
                break;
            }
            case 2: {
                kotlin.Unit unit = (kotlin.Unit) value;
                break;
            }
            case 3:
                Future<?> task = (Future<?>) value;
                // A future that is already cancelled or done is left alone. cancel(false) lets a
                // running task finish rather than interrupting it.
                if (!task.isCancelled() && !task.isDone()) {
                    task.cancel(false);
                }
                break;
            // The public constructor accepts any int, so kinds above 3 and negative kinds also
            // reach this branch.
            default: {
                Throwable error = (Throwable) value;
                break;
            }
        }
    }
}
