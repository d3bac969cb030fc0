package app.company3

import api.client.ApiProvider
import api.client.CompanyUpdateNoticeApi
import app.company.vp.CompanyUpdateRepository
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads the company update notices shown on the company list into the update repository.
 */
class CompanyListLoader(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<CompanyUpdateNoticeApi>,
    private val repository: CompanyUpdateRepository
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> =
        apiProvider.get().getCompanyUpdateNotices()
            .doOnSuccess { repository.applyJson(it) }
            .map { }

    /**
     * Without force, no second request starts while one of this use case is still pending.
     */
    fun execute(force: Boolean): Disposable {
        if (!force && scope.pendingUseCases.any { it is CompanyListLoader }) {
            return Disposable.disposed()
        }
        return execute()
    }
}
