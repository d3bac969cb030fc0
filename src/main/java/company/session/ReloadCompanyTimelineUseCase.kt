package company.session

import api.client.ApiProvider
import api.client.CompanyApi
import app.company.vp.CompanyRepository
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * Reloads the first page of one company's timeline (GET /c/{id}/timeline.json without a cursor)
 * and stores it in place of the stored timeline.
 */
class ReloadCompanyTimelineUseCase(
    val companyId: CompanyId,
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<CompanyApi>,
    private val timelineStore: CompanyRepository,
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> =
        apiProvider.get().getTimeline(companyId.value, 30)
            .doOnNext { timelineStore.updateCompany(companyId, it, true) }
            .map { }
            .firstOrError()
}
