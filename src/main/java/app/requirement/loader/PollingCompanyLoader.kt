/*
 * Requests a new order CSV, then polls the latest download status until it reports completion, and
 * then calls onStart on the given task.
 */
package app.requirement.loader

import api.client.ApiProvider
import api.client.ExportApi
import app.chat2.UnreadCountTask
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PollingCompanyLoader(
        private val client: ScreenStateDispatcher,
        private val serviceProvider: ApiProvider<ExportApi>,
        private val bundle: DataSourceLoader,
        private val scheduler: UnreadCountTask
) : SingleUseCase<Unit> {

    /**
     * Polling starts only after createOrderCsv completes, with the first poll 5 seconds later. A
     * completed status on the third poll ends it at about 15 seconds. flatMapSingle doesn't wait
     * for a slow poll before the next tick, and an error from any poll fails the whole Single.
     * Each polled status also reaches the loader's consumer.
     */
    override fun getSingle(): Single<Unit> =
            serviceProvider.get().createOrderCsv()
                    .andThen(
                            // polls every 5 seconds
                            Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())
                                    .flatMapSingle { bundle.getSingle() }
                                    .filter { it.isCompleted }
                                    .firstOrError()
                    )
                    .doOnSuccess { scheduler.onStart() }
                    .map { Unit }

    override val scope: ScreenStateDispatcher get() = client

}
