package app.mapping2

import api.client.ApiProvider
import api.client.PremiumPromotionApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import transition.TransitionHandler

/**
 * Fetches the premium promotions and hands the raw JSON to the transition handler, which stores
 * them for the promotion stores to read.
 */
class ReloadPremiumPromotionUseCase internal constructor(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PremiumPromotionApi>,
    private val transitionHandler: TransitionHandler
) : SingleUseCase<Unit> {

    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> =
        apiProvider.get()
            .getPremiumPromotions()
            .map { json -> transitionHandler.handle(json) }
}
