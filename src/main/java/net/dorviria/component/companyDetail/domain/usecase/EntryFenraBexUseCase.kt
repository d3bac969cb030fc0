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
     * Posts the entry (HiringApi.createRequirementEntry answers with no body). If this requirement
     * is closed, the call fails with ClosedFenraBexError. Otherwise it completes with Unit.
     */
    override fun getSingle(companyId: CompanyId, fenraBexId: FenraBexId): Single<Unit> {
        return apiProvider.get().createRequirementEntry(companyId.rawValue, fenraBexId.value)
            // A 400 status becomes the closed-requirement error; any other error passes through.
            .onErrorResumeNext { e: Throwable ->
                io.reactivex.rxjava3.core.Completable.error(if (e is ApiException && e.isStatus(400)) ClosedFenraBexError() else e)
            }
            .toSingleDefault(Unit)
    }
}
