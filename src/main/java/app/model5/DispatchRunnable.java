/*
 * Runs one of three deferred actions chosen by kind: 0 closes a Realm, 1 calls a no-argument
 * function, and any other value finishes a CardUpdateRemindActivity.
 */
package app.model5;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;

import net.dorviria.ui.news.CardUpdateRemindActivity;

import io.reactivex.rxjava3.functions.Action;

public final class DispatchRunnable implements Action {
    /**
     * Must agree with the target's type; for example, kind 0 with a function as target fails with
     * ClassCastException in run.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    final Realm realm = (Realm) this.target;
                    realm.close();
                    return;
                }
            case 1:
                {
                    final Function0 function = (Function0) this.target;
                    function.invoke();
                    return;
                }
            default:
                {
                    final CardUpdateRemindActivity activity = (CardUpdateRemindActivity) this.target;
                    activity.finish();
                    return;
                }
        }
    }

    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
