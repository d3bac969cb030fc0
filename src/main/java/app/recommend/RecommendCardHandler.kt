/*
 * Holds an injected user status repository, a card image loader and a listener for accepting or
 * rejecting the latest recommended card, and delegates disposal to AutoDisposeDelegate.
 */
package app.recommend

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.userstatus.UserStatusRepository
import app.view.CardImageLoader
import javax.inject.Inject
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId

class RecommendCardHandler @Inject constructor(
    private val eventHub: UserStatusRepository,
    private val recommendRepository: CardImageLoader,
    private val listener: RecommendCardListener,
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Each callback takes the id of the card it acts on.
     */
    interface RecommendCardListener {
        fun acceptLatestRecommendedCard(cardId: RecommendCardId)
        fun rejectLatestRecommendedCard(cardId: RecommendCardId)
    }
}
