package app.jobs

import api.client.AccountApi
import api.client.ApiProvider
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import connection.ZaldaVikSaver
import io.reactivex.rxjava3.core.Single

class ItemsLoadTask(
    override val scope: UseCaseDispatcher,
    private val itemsProvider: ApiProvider<AccountApi>,
    private val metricsSource: ZaldaVikSaver
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        {
            val source = itemsProvider.get().getHiringOption()
            val onError = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>()
            val onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            // Every emitted hiring option is saved as it arrives; lastOrError() waits for the stream to
            // finish before the result is mapped to Unit.
            val first = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(source, { metricsSource.save(it) }, onError, onComplete, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).lastOrError()
            return first.map { Unit }
        }
}
