package app.company3

import api.client.ApiProvider
import api.client.CompanyUpdateNoticeApi
import app.company.vp.CompanyUpdateRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.company.CompanyId

/**
 * Deletes the update notices of one company: each stored notice of the company is deleted on the
 * server (DELETE /company_update_notices/{id}.json) and then removed from the repository, until the
 * repository holds none for it. The company detail screen runs it when it opens.
 */
class DeleteCompanyUpdateNoticesUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<CompanyUpdateNoticeApi>,
    private val repository: CompanyUpdateRepository,
) : OneArgUseCase<CompanyId, Unit> {

    override fun getSingle(arg: CompanyId): Single<Unit> =
        Single.fromCallable {
            while (true) {
                val updateId = repository.findLatestUpdateId(arg) ?: break
                apiProvider.get().deleteCompanyUpdateNotice(updateId.value).blockingAwait()
                repository.markUpdateRead(updateId)
            }
        }.subscribeOn(Schedulers.io())

    /** Runs the deletion; showLoading false runs it without a progress indicator. */
    fun executeWithOptions(arg: CompanyId, showLoading: Boolean = true): Disposable =
        executeWithProgress(arg, progressEnabled = showLoading)
}
