/*
 * Chooses the correction hint for the detail screen from two promotion flows, the entry tier and
 * the premium status. combineLatest emits only after all four sources have emitted. Each result is
 * cached in promotion for getValue, which is None until then.
 */
package app.friendcard

import premium.PremiumStatusStore
import transition.Transition2.Eight.EightTransitionKind
import transition.TransitionFlowFactory as PremiumPromotionStoreFactory
import app.webview.ValueSource
import core.option.None
import core.option.Option
import core.option.toOption
import scan.EntryTier
import io.reactivex.rxjava3.core.Observable
import scan.ScanDetailItem

class PremiumPromotionHolder(
        premiumPromotionStoreFactory: PremiumPromotionStoreFactory,
        premiumStatusStore: PremiumStatusStore,
        fenbeRaStatusActions: FenbeRaStatusSource
) : ValueSource<Option<ScanDetailItem.CorrectionHint>> {
    /**
     * over21Promotion supplies the OVER_21 hint and under21Promotion the UNDER_21 hint; both flows
     * are created once, with the holder.
     */
    private val over21Promotion = premiumPromotionStoreFactory.createFlow(EightTransitionKind.CAMERA_DETAIL_FRIEND_OVER_21)
    private val under21Promotion = premiumPromotionStoreFactory.createFlow(EightTransitionKind.CAMERA_DETAIL_FRIEND_UNDER_21)

    private var promotion: Option<ScanDetailItem.CorrectionHint> = None
    private val promotionFlow: Observable<Option<ScanDetailItem.CorrectionHint>> = Observable.combineLatest(
            over21Promotion.observeChanges(),
            under21Promotion.observeChanges(),
            fenbeRaStatusActions.observeChanges(),
            premiumStatusStore.observeChanges()
    ) { over21, under21, fenbeRaStatus, premiumStatus ->
        // A premium card gets no hint; an over-21 card the all-correction guide and an under-21
        // card the fastest-correction hint, each only when its promotion is there.
        when (fenbeRaStatus) {
            EntryTier.PREMIUM -> None
            EntryTier.OVER_21 -> over21.getOrNull()?.let { ScanDetailItem.CorrectionHint.AllCorrectionGuide(it) }.toOption()
            EntryTier.UNDER_21 -> under21.getOrNull()?.let { ScanDetailItem.CorrectionHint.FastestCorrection(it) }.toOption()
        }
    }
            .doOnNext { promotion = it }
            .share()

    /**
     * Returns the last cached hint without subscribing, so it stays None until promotionFlow has
     * an observer and has emitted.
     */
    override fun getValue(): Option<ScanDetailItem.CorrectionHint> =
        promotion

    override fun observeChanges(): Observable<Option<ScanDetailItem.CorrectionHint>> = promotionFlow
}
