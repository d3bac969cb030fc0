package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.IndexedFunction
import connection.ZaldaVikSaver
import io.reactivex.rxjava3.internal.operators.single.SingleMap as n_2
import app.velroren.RequirementResponse
import io.reactivex.rxjava3.core.Single

internal class StatusUpdateTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<AccountApi>,
    private val metricsSource: ZaldaVikSaver
) : OneArgUseCase<RequirementResponse, Unit> {

    override fun getSingle(arg: RequirementResponse): Single<Unit> {
        return when (arg) {
            // UNKNOWN has no server value to send, so it succeeds at once with Unit and makes no
            // request.
            RequirementResponse.UNKNOWN -> Single.m(Unit)
            else -> {
                val source = statusProvider.get().hiringOptionFor(arg.value)
                // Saved connections come from the per-requirement hiring option, keyed by
                // arg.value.
                val first = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(source, { metricsSource.saveCompanyConnections(it) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).I()
                n_2(first, IndexedFunction.UNIT_RESULT)
            }
        }
    }
}
