/*
 * Routes error events from a use case stream to PremiumPromoteActivity. Variant 0 goes to
 * onLoadError, and any other variant goes to onPurchaseError.
 */
package app.ui.consumers;

import io.reactivex.rxjava3.functions.Consumer;

import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;

import app.dispatch5.UseCase;

public final class PremiumPromoteConsumer implements Consumer {

    public final int variant;
    public final PremiumPromoteActivity activity;

    public PremiumPromoteConsumer(PremiumPromoteActivity premiumPromoteActivity, int variant) {
        this.variant = variant;
        this.activity = premiumPromoteActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches cast the value to UseCase.UseCaseEvent.Error, so any other emitted type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                PremiumPromoteActivity.onLoadError(this.activity, (UseCase.UseCaseEvent.Error) obj);
                return;
            default:
                PremiumPromoteActivity.onPurchaseError(this.activity, (UseCase.UseCaseEvent.Error) obj);
                return;
        }
    }
}
