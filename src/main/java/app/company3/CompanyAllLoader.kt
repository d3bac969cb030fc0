package app.company3

import api.client.ApiProvider
import api.client.CompanyUpdateNoticeApi
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Marks all company update notices read once the company list has been shown.
 */
class CompanyAllLoader(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<CompanyUpdateNoticeApi>
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> =
        apiProvider.get().markCompanyUpdateNoticesRead().toSingleDefault(Unit)

    /**
     * Without force, no second request starts while one of this use case is still pending.
     */
    fun execute(force: Boolean): Disposable {
        if (!force && scope.pendingUseCases.any { it is CompanyAllLoader }) {
            return Disposable.disposed()
        }
        return execute()
    }
}
