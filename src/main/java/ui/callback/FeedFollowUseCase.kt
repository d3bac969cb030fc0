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
    override val scope: ScreenStateDispatcher,
    private val personRepository: ApiProvider<PersonApi>,
    private val converter: PersonLinkStateUpdater,
    private val schedulers: SummaryFeedSourceAlt,
) : OneArgUseCase<PersonId, Unit> {

    /**
     * The follow flag is set only after createFollow succeeds, then the followed-people summary is
     * reloaded (schedulers). A failed request sets nothing and the error reaches the subscriber.
     */
    override fun getSingle(personId: PersonId): Single<Unit> {
        return personRepository.get().createFollow(personId.value)
            .doOnComplete {
                converter.setLinked(
                    personId,
                    true
                )
            }
            .andThen(schedulers.getSingle())
    }
}
