/*
 * Supplier that builds a new CommentInputStateStore on each get() from an activity, a comment
 * input repository and the edit-text supplier.
 */
package app.mention;

import android.app.Activity;

import net.dorviria.common.ui.views.MentionableEditText;

import supply.Supplier;

public final class MentionEditTextFactory implements Supplier {
    public final Supplier<Activity> activityProvider;
    public final Supplier<CommentInputStateStore.CommentInputStateRepository> callbackProvider;
    public final Supplier<MentionableEditText> editTextProvider;

    public MentionEditTextFactory(Supplier<Activity> supplier, Supplier<CommentInputStateStore.CommentInputStateRepository> supplier2, Supplier<MentionableEditText> supplier3) {
        this.activityProvider = supplier;
        this.callbackProvider = supplier2;
        this.editTextProvider = supplier3;
    }

    @Override
    public final Object get() {
        // The activity and the repository are resolved at once, while the edit-text supplier
        // itself is passed on, so when it is read is left to CommentInputStateStore.
        return new CommentInputStateStore(this.activityProvider.get(), this.callbackProvider.get(), this.editTextProvider);
    }
}
