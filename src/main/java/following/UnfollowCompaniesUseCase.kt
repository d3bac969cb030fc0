package following

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.feed2.SummaryFeedSource
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Unfollows the companies picked on the manage-following screen in one request, then reloads the
 * followed-companies summary.
 */
class UnfollowCompaniesUseCase(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<FollowingApi>,
    @JvmField val repository: SummaryFeedSource
) : OneArgUseCase<List<CompanyId>, Unit> {

    /**
     * The ids go as one comma-separated query value. A failed summary reload does not fail the
     * unfollow, which has already happened on the server.
     */
    override fun getSingle(companyIds: List<CompanyId>): Single<Unit> =
        apiProvider.get()
            .deleteFollowingCompanies(companyIds.joinToString(",") { it.value })
            .andThen(repository.getSingle().onErrorReturnItem(Unit))
}
