package app.fenrabex

import api.client.ApiException
import api.client.ApiProvider
import api.client.CompanyApi
import json.getLongOrThrow
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import io.reactivex.rxjava3.core.Single
import app.tallarex.FenraBexTracker
import app.dispatch5.UseCaseDispatcher

/**
 * Loads a published requirement by URL, stores it (with the URL it was published under), and
 * maps it to the company and requirement ids.
 */
class LoadFenraBexWithUrlInteractor(
    override val scope: UseCaseDispatcher,
    @JvmField val store: FenraBexTracker,
    private val apiProvider: ApiProvider<CompanyApi>,
) : LoadFenraBexWithUrlUseCase {

    override fun getSingle(url: PublishedRequirementUrl): Single<LoadFenraBexWithUrlUseCase.Result> {
        val companyId = url.companyId
        val requirementPath = url.path

        // The requirement is addressed by the company id and the path carried in the URL.
        return apiProvider.get().getRequirement(companyId.value, requirementPath)
            .doOnSuccess { requirement -> store.logWithPayload(requirement, url.url) }
            .map { requirement ->
                LoadFenraBexWithUrlUseCase.Result(companyId, FenraBexId(requirement.getLongOrThrow("id")))
            }.onErrorResumeNext { error ->
                // Only a 404 becomes NotFound (the requirement is gone); any other error is
                // rethrown unchanged.
                if (error is ApiException && error.isStatus(404)) {
                    Single.error(LoadFenraBexWithUrlUseCase.NotFound)
                } else {
                    Single.error(error)
                }
            }
    }
}
