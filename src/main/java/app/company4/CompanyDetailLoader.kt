package app.company4

import api.client.ApiProvider
import api.client.CompanyApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.tallarex.FenraBexTracker
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Loads the hiring requirements of the given company through the API,
 * passing each response to the store.
 *
 * @property scope The dispatch scope.
 * @property client The API provider.
 */
class CompanyDetailLoader(
    override val scope: UseCaseDispatcher,
    private val store: FenraBexTracker,
    private val client: ApiProvider<CompanyApi>,
) : OneArgUseCase<CompanyId, Unit> {

    /**
     * The store saves the response's "requirements" array for the company before the result is emitted.
     */
    override fun getSingle(companyId: CompanyId): Single<Unit> {
        // Only the first response is used; an empty stream fails with NoSuchElementException from
        // firstOrError.
        return client.get().getRequirements(companyId.value)
            .doOnNext { store.logCompanyAction(companyId, it.get("requirements")) }
            .map { Unit }
            .firstOrError()
    }
}
