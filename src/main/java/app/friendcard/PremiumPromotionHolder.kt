package app.friendcard

import premium.PremiumStatusStore
import transition.EightTransitionKind
import app.promotion.PremiumPromotionStoreFactory
import app.webview.ValueSource
import core.option.None
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import scan.ScanDetailItem

class PremiumPromotionHolder(
        premiumPromotionStoreFactory: PremiumPromotionStoreFactory,
        premiumStatusStore: PremiumStatusStore,
        fenbeRaStatusActions: FenbeRaStatusActions
) : ValueSource<Option<ScanDetailItem.Promotion>> {
    private val over21Promotion = premiumPromotionStoreFactory.create(EightTransitionKind.CAMERA_DETAIL_FRIEND_OVER_21)
    private val under21Promotion = premiumPromotionStoreFactory.create(EightTransitionKind.CAMERA_DETAIL_FRIEND_UNDER_21)

    private var promotion: Option<ScanDetailItem.Promotion> = None
    /**
     * combineLatest emits nothing until each of the four sources has emitted at least once.
     */
    private val promotionFlow: Observable<Option<ScanDetailItem.Promotion>> = Observable.combineLatest(
            over21Promotion.observeActions(),
            under21Promotion.observeActions(),
            fenbeRaStatusActions.observeActions(),
            premiumStatusStore.observeActions()
    ) { over21, under21, fenbeRaStatus, premiumStatus ->
        when {
            // Premium users never see a promotion, whatever the scanned card status.
            premiumStatus.isPremium -> None
            fenbeRaStatus.isOver21 -> over21
            else -> under21
        }
    }
            .doOnNext { promotion = it }
            .share()

    override fun getValue(): Option<ScanDetailItem.Promotion> =
        promotion

    override fun observeActions(): Observable<Option<ScanDetailItem.Promotion>> = promotionFlow
}
