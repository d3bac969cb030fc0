/*
 * Syncs one recommended card with the server, then refreshes the card store and reloads the status
 * so both reflect the sync.
 */
package app.card.edit

import api.client.ApiProvider
import api.RecommendCardApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId
import app.card2.CardStoreHolder
import app.domain.usecase.StatusLoader
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class RecommendCardSyncer @Inject constructor(
    override val scope: UseCaseDispatcher,
    private val clientProvider: ApiProvider<RecommendCardApi>,
    private val statusLoader: StatusLoader,
    private val cardStoreHolder: CardStoreHolder,
) : OneArgUseCase<RecommendCardId, Unit> {

    override fun getSingle(recommendCardId: RecommendCardId): Single<Unit> {
        // andThen subscribes to the reloads only after the sync completes, so a failed sync skips
        // them; Single.merge runs both, and an error from either ends the stream.
        return clientProvider.get().sync(recommendCardId.toString())
            .andThen(Single.merge(cardStoreHolder.refresh(), statusLoader.load()))
            .toUnitSingle()
    }
}
