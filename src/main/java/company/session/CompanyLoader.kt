/*
 * Loads a company's timeline unless a load or refresh is already pending on the dispatcher.
 * getSingle either finishes at once with Unit or fetches 30 entries named by the repository,
 * writes each response into the repository with the flag false, and reduces the stream to one
 * Unit.
 */
package company.session

import api.client.ApiProvider
import api.client.CompanyApi
import app.company.vp.CompanyRepository
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ScreenUseCase
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Single

class CompanyLoader(
    val companyId: CompanyId,
    val context: ScreenStateDispatcher,
    val lazyService: ApiProvider<CompanyApi>,
    val nameResolver: CompanyRepository
) : ScreenUseCase {

    /** The dispatcher the load runs on (its pending use cases are the [context] checked below). */
    override val scope: ScreenStateDispatcher get() = context

    override fun getSingle(): Single<Unit> {
        // Skip loading while another company timeline request is still pending.
        val hasDuplicate = context.pendingUseCases.any {
            it is CompanyLoader || it is CompanyRefresher
        }
        if (hasDuplicate) {
            return Single.just(Unit)
        }

        val service = lazyService.get()
        val timeline = service.getTimeline(
            companyId = companyId.value,
            count = 30,
            name = nameResolver.getCompanyName(companyId)!!
        )
        val withCallbacks = ObservableDoOnEach(
            timeline,
            Consumer<JsonNode> { json -> nameResolver.updateCompany(companyId, json, false) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // singleOrError fails when the timeline completes empty or emits more than one item.
        return ObservableMap(withCallbacks) { Unit }.singleOrError()
    }
}
