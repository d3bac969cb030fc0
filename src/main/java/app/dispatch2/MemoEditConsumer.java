/*
 * An Rx consumer for MemoEditActivity: kind 0 passes each birthdate dialog state to refreshMenu,
 * and any other kind passes each delete event to finishAfterUpdate.
 */
package app.dispatch2;

import app.listeners.BirthdateRegisterDialogStateStore;

import app.dispatch5.DeleteMemoEvents;

import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;

public final class MemoEditConsumer
implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final MemoEditActivity activity;

    public MemoEditConsumer(MemoEditActivity memoEditActivity, int kind) {
        this.kind = kind;
        this.activity = memoEditActivity;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0: {
                MemoEditActivity.refreshMenu(this.activity, (BirthdateRegisterDialogStateStore)t);
                return;
            }
        }
        // Every kind except 0 reaches here, so the emitted item must be a DeleteMemoEvent.
        MemoEditActivity.finishAfterUpdate(this.activity, (DeleteMemoEvents.DeleteMemoEvent)t);
    }
}
