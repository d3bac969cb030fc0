package ui.callback

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSourceAlt
import app.person2.PersonLinkStateUpdater
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

class FeedUnfollowUseCase(
    override val context: ScreenStateDispatcher,
    private val personRepository: ApiProvider<PersonApi>,
    private val converter: PersonLinkStateUpdater,
    private val schedulers: SummaryFeedSourceAlt,
) : OneArgUseCase<PersonId, Any> {

    /**
     * Same pattern as follow, with deleteFollow and REQUESTING_TO_STOPPING and no wire type. A
     * failed request dispatches nothing.
     */
    override fun getSingle(personId: PersonId): Single<out Any> {
        return personRepository.get().deleteFollow(personId.value)
            .doOnSuccess {
                val updatedState = converter.convert(
                    personId,
                    FollowRequestInfoStateTransition.REQUESTING_TO_STOPPING
                )
                context.dispatch(updatedState)
            }
            .subscribeOn(schedulers.getSingle())
    }
}
