/*
 * Fetches a company's timeline unconditionally, without the pending-request check CompanyLoader
 * makes, sends no name, and writes each response into the repository with the flag true.
 */
package company.session

import api.client.ApiProvider
import api.client.CompanyApi
import io.reactivex.rxjava3.functions.Consumer
import app.company.vp.CompanyRepository
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.internal.functions.Functions
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Single

class CompanyRefresher(
    val companyId: CompanyId,

    override val scope: ScreenStateDispatcher,

    val lazyService: ApiProvider<CompanyApi>,
    val nameResolver: CompanyRepository
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        // Unlike CompanyLoader, this never reads the company name, so a missing name cannot throw
        // here.
        val timeline = lazyService.get().getTimeline(
            companyId = companyId.value,
            count = 30,
            name = null
        )
        val withCallbacks = ObservableDoOnEach(
            timeline,
            Consumer<com.fasterxml.jackson.databind.JsonNode> { json -> nameResolver.updateCompany(companyId, json, true) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // The result is one Unit; an empty or multi-item timeline makes singleOrError fail.
        return ObservableMap(withCallbacks) { Unit }.singleOrError()
    }
}
