/*
 * Fetches recommended people from the API and saves the response in the repository before emitting
 * Unit; a failed request saves nothing and passes its error to the subscriber.
 */
package app.usecase

import api.client.ApiProvider
import api.client.PeopleRecommendationApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import recommendation.CollaboratablePeopleRecommendationRepository

class CurrentPersonUseCase(
        override val scope: ScreenStateDispatcher,
        private val provider: ApiProvider<PeopleRecommendationApi>,
        private val settings: CollaboratablePeopleRecommendationRepository
) : SingleUseCase<Unit> {

    override fun getSingle() =
            provider.get().getRecommendedPeople()
                    .doOnSuccess { settings.save(it) }
                    .map { Unit }
}
