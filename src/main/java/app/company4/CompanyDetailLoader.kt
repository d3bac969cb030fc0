package app.company4

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Loads the detail of the given company through the API,
 * passing each response to the store.
 *
 * @property scope The dispatch scope.
 * @property client The API provider.
 */
class CompanyDetailLoader(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
    private val client: ApiProvider<CompanyApi>,
) : OneArgUseCase<CompanyId, CompanyDetail?> {

    /**
     * The store sees every response, including unsuccessful ones, before filtering.
     */
    override fun getSingle(companyId: CompanyId): Single<CompanyDetail?> {
        // Only the first response is used; an empty stream fails with NoSuchElementException from
        // firstOrError.
        return client.get().getCompany(companyId.value)
            .doOnNext { store.update(companyId, it) }
            .map { if (it.isSuccessful) it.body() else null }
            .firstOrError()
    }
}
