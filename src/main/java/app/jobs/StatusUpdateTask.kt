/*
 * Sends a requirement response to the account API as the receive-scout-message setting. Each value
 * the call emits is saved through the saver, and the Single completes with Unit.
 */
package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import connection.ZaldaVikSaver
import app.velroren.RequirementResponse
import io.reactivex.rxjava3.core.Single

class StatusUpdateTask(
    override val scope: UseCaseDispatcher,
    private val statusProvider: ApiProvider<AccountApi>,
    private val metricsSource: ZaldaVikSaver
) : OneArgUseCase<RequirementResponse, Unit> {

    override fun getSingle(arg: RequirementResponse): Single<Unit> {
        return when (arg) {
            // UNKNOWN is never sent: the task completes at once with Unit and saves nothing.
            RequirementResponse.UNKNOWN -> Single.just(Unit)
            else -> {
                val source = statusProvider.get().updateReceiveScoutMessage(arg.value)
                // lastOrError() waits for the stream to end, and one that ends without emitting
                // fails with NoSuchElementException. A failure after some emissions leaves those
                // values already saved.
                val first = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(source, { metricsSource.save(it) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).lastOrError()
                first.map { Unit }
            }
        }
    }
}
