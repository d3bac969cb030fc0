/*
 * Unfollows a person through the person API and marks them not linked once that request completes.
 * It then emits whatever the summary Single from schedulers emits.
 */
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
    override val scope: ScreenStateDispatcher,
    private val personRepository: ApiProvider<PersonApi>,
    private val converter: PersonLinkStateUpdater,
    private val schedulers: SummaryFeedSourceAlt,
) : OneArgUseCase<PersonId, Unit> {

    /**
     * Same pattern as follow, with deleteFollow, clearing the follow flag. A
     * failed request clears nothing.
     */
    override fun getSingle(personId: PersonId): Single<Unit> {
        // andThen receives schedulers.getSingle() as soon as this method runs, but subscribes to
        // it only after deleteFollow completes. An error from deleteFollow skips it.
        return personRepository.get().deleteFollow(personId.value)
            .doOnComplete {
                converter.setLinked(
                    personId,
                    false
                )
            }
            .andThen(schedulers.getSingle())
    }
}
