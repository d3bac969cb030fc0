package ui.callback

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSourceAlt
import app.person2.PersonLinkStateUpdater
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

class FeedFollowUseCase(
    override val context: ScreenStateDispatcher,
    private val personRepository: ApiProvider<PersonApi>,
    private val converter: PersonLinkStateUpdater,
    private val schedulers: SummaryFeedSourceAlt,
) : OneArgUseCase<PersonId, Any> {

    /**
     * Dispatch happens only after createFollow succeeds. A failed request dispatches nothing and
     * the error reaches the subscriber. Work is subscribed on schedulers.getSingle().
     */
    override fun getSingle(personId: PersonId): Single<out Any> {
        return personRepository.get().createFollow(personId.value)
            .doOnSuccess {
                val updatedState = converter.convert(
                    personId,
                    FollowRequestInfoStateTransition.STOPPING_TO_REQUESTING,
                    FollowRequestInfoWireType.APPROVED
                )
                context.dispatch(updatedState)
            }
            .subscribeOn(schedulers.getSingle())
    }
}
