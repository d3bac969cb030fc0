package following

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSourceAlt
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId

/**
 * Unfollows the people picked on the manage-following screen in one request, then reloads the
 * followed-people summary so the count shown elsewhere follows.
 */
class UnfollowUsersUseCase(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<FollowingApi>,
    @JvmField val repository: SummaryFeedSourceAlt
) : OneArgUseCase<List<PersonId>, Unit> {

    /**
     * The ids go as one comma-separated query value. A failed summary reload does not undo or fail
     * the unfollow, which has already happened on the server.
     */
    override fun getSingle(personIds: List<PersonId>): Single<Unit> =
        apiProvider.get()
            .deleteFollowingPeople(personIds.joinToString(",") { it.value.toString() })
            .andThen(repository.getSingle().onErrorReturnItem(Unit))
}
