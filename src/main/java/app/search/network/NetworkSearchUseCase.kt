package app.search.network

import callback.JsonResultListener
import callback.JsonStateListener
import callback.StringResultListener
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.ObservableExtensions
import app.rx.types.Single
import app.rx.util.FlatMapSingle
import app.rx.util.ResultCallbacks
import app.scheduling.Schedulers

internal class NetworkSearchUseCase(
    override val scope: UseCaseDispatcher,
    private val inAppSearchResultRepository: StringResultListener,
    private val companyNetworkSearchResultRepository: JsonResultListener,
    private val networkSearchResultRepository: JsonStateListener,
    private val repository: StringResultListener
) : SingleUseCase<Unit> {

    /**
     * The in-app search result clear is wrapped as the source on the IO scheduler; the refresh
     * runs after it and its result is what this use case returns.
     */
    override fun getSingle(): Single<Unit> {
        val source = ObservableExtensions.wrap(
            ResultCallbacks { inAppSearchResultRepository.clear() }
                .subscribeOn(Schedulers.IO)
        )
        return FlatMapSingle(source) { repository.refresh() }
    }

}
