package net.dorviria.component.companyDetail.domain.usecase

import api.client.ApiProvider
import api.client.HiringApi
import app.tallarex.FenraBexTracker
import javax.inject.Inject
import api.client.ApiException
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class EntryFenraBexUseCase @Inject constructor(
    private val repository: UseCaseDispatcher,
    private val cache: FenraBexTracker,
    private val apiProvider: ApiProvider<HiringApi>
): TwoArgUseCase<CompanyId, FenraBexId, Unit> {
    class ClosedFenraBexError: Exception("ClosedFenraBexError")
    override val scope: UseCaseDispatcher get() = repository

    /**
     * The response lists requirements with an entryAvailable flag. If every listed requirement is
     * closed, the company's sent-job entry for this requirement is dropped from the tracker. If
     * this requirement itself is closed, the call fails with ClosedFenraBexError.
     * Otherwise it completes with Unit.
     */
    override fun getSingle(companyId: CompanyId, fenraBexId: FenraBexId): Single<Unit> {
        return apiProvider.get().entryFenraBex(companyId.raw, fenraBexId.value)
            .e { list ->
                val ids = list.filter { !it.entryAvailable }.map { it.id }.toHashSet()
                // When the list is empty, all() returns true, so the tracker entry is removed even
                // though nothing was listed.
                if (list.all { it.id in ids }) {
                    cache.removeCompanySentJob(fenraBexId.value)
                }
                if (ids.contains(fenraBexId)) {
                    throw ClosedFenraBexError()
                }
            }
            // A 400 status becomes the closed-requirement error; any other error passes through.
            .onErrorResumeNext { e: Throwable ->
                io.reactivex.rxjava3.core.Completable.error(if (e is ApiException && e.isStatus(400)) ClosedFenraBexError() else e)
            }
            .k(Unit)
    }
}
