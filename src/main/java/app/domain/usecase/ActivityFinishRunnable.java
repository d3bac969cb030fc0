/*
 * An RxJava Action that does one of two things, chosen by kind: kind 0 disposes the target as a
 * Disposable, and every other kind treats the target as a CardUpdateRemindActivity, finishes it
 * and starts the splash intent from its intent resolver.
 */
package app.domain.usecase;

import app.navigation3.NavigationIntents;
import net.dorviria.ui.news.CardUpdateRemindActivity;

public final class ActivityFinishRunnable implements io.reactivex.rxjava3.functions.Action {

    @Override
    public final void run() {
        // The target must match the kind, or the cast below throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((io.reactivex.rxjava3.disposables.Disposable) this.target).dispose();
                return;
            }
            default: {
                CardUpdateRemindActivity this$0 = (CardUpdateRemindActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                NavigationIntents intentResolver = this$0.getActivityIntentResolver();
                this$0.startActivity(intentResolver.getMainIntents().newSplashIntent());
                return;
            }
        }
    }
    public ActivityFinishRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Object target;
}
