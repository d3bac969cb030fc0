package app.fenrabex

import api.client.ApiProvider
import api.client.CompanyApi
import app.company3.CompanyFollowersLoader
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import io.reactivex.rxjava3.core.Single
import rxutil.zip
import app.tallarex.FenraBexTracker
import app.dispatch5.UseCaseDispatcher

/**
 * Loads a published requirement by URL together with the company's followers, stores both, and
 * maps them to a model.
 */
class LoadFenraBexWithUrlInteractor(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
    private val apiProvider: ApiProvider<CompanyApi>,
    private val companyRepository: CompanyFollowersLoader,
    private val loader: LoadFenraBexUseCase
) : LoadFenraBexWithUrlUseCase {

    override fun getSingle(url: PublishedRequirementUrl): Single<out Any?> {
        val companyId = url.companyId
        val requirementPath = url.path

        // zip waits for both the requirement request and the follower load; if either fails, the
        // whole chain fails.
        return zip(
            apiProvider.get().getPublishedRequirement(companyId.value, requirementPath),
            companyRepository.loadFollowers(companyId)
        ) { invitation, getFollowerInfoDto ->
            invitation to getFollowerInfoDto
        }.flatMap { (invitation, followerInfo) ->
            store.insertOrUpdate(url, invitation, followerInfo)
        }.map { requirement ->
            FenraBexEntityToModelMapper().map(companyId, requirement)
        }.onErrorResumeNext { error ->
            if (error is LoadFenraBexError.RequireLogin) {
                // The requirement is kept before loading, so it can be resumed once the user has
                // logged in.
                store.keepRequest(error.fenraBexId)
                // Even if this load succeeds, the result is turned into an error, so the caller
                // always sees the login dialog error.
                return@onErrorResumeNext loader.getSingle(error.companyId, error.fenraBexId).flatMap {
                    Single.error<FenraBex>(RequireLoginAndShowDialogError())
                }
            }
            // Any other error is rethrown unchanged.
            throw error
        }.doOnError(Throwable::printStackTrace)
    }
}
