/*
 * Asks the recommend-card API to remove one card by its id and reports completion as a Single of
 * Unit.
 */
package app.card.edit

import api.client.ApiProvider
import api.RecommendCardApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.PersonalAreaRecommendCard.RecommendCardId
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class RecommendCardRemover @Inject constructor(
    override val scope: UseCaseDispatcher,
    private val clientProvider: ApiProvider<RecommendCardApi>,
) : OneArgUseCase<RecommendCardId, Unit> {

    override fun getSingle(recommendCardId: RecommendCardId): Single<Unit> {
        // The id is sent in its toString form, and an API error passes through as the Single's
        // error.
        return clientProvider.get().remove(recommendCardId.toString()).toSingleDefault(Unit)
    }
}
