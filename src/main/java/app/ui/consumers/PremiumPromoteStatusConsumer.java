/*
 * Sends the results of a premium contract status load to PremiumPromoteActivity. Variant 0
 * receives the loaded status, variant 1 an error event, and every other variant a Unit completion
 * signal.
 */
package app.ui.consumers;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;

import app.dispatch5.UseCase;

public final class PremiumPromoteStatusConsumer implements Consumer {

    public final int variant;
    public final PremiumPromoteActivity activity;

    public PremiumPromoteStatusConsumer(PremiumPromoteActivity premiumPromoteActivity, int variant) {
        this.variant = variant;
        this.activity = premiumPromoteActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The variant must match the stream's value type, because each branch casts obj. For
        // example, an Error event delivered to a variant-0 consumer throws ClassCastException.
        switch (this.variant) {
            case 0:
                PremiumPromoteActivity.onContractStatusLoaded(this.activity, (LoadLatestPremiumContractStatusUseCase.LatestPremiumContractStatus) obj);
                return;
            case 1:
                PremiumPromoteActivity.onStatusError(this.activity, (UseCase.UseCaseEvent.Error) obj);
                return;
            default:
                PremiumPromoteActivity.onCompleted(this.activity, (Unit) obj);
                return;
        }
    }
}
