package app.company4

import api.client.ApiProvider
import api.client.CompanyAccountApi
import app.company3.CompanyFollowersLoader
import app.companyaccount.CreateCompanyAccountListener
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Requests the company's account through the API.
 *
 * @property scope The dispatch scope.
 * @property client The API provider.
 */
class CompanyFollowSync(
    override val scope: UseCaseDispatcher,
    private val client: ApiProvider<CompanyAccountApi>,
    private val cache: CompanyFollowersLoader,
    private val tracker: CreateCompanyAccountListener,
) : OneArgUseCase<CompanyId, Unit> {

    /**
     * Emits Unit once the account request succeeds; the response body itself is dropped.
     */
    override fun getSingle(companyId: CompanyId): Single<Unit> {
        // The request is built here, but nothing is sent until the returned Single is subscribed.
        val flowable = client.get().getCompanyAccount(companyId.value)
        // The prompt listener and the follower cache refresh run only on subscription, after success:
        // the account exists, so the create-company-account prompt stops (onDismiss).
        return flowable.toSingleDefault(Unit)
            .doOnSuccess { tracker.onDismiss() }
            .doOnSuccess { cache.update(companyId) }
    }
}
