/*
 * Empties three search result stores in order. The in-app store is cleared first, then the
 * company-network and network stores together in a second action. Unit is emitted once both steps
 * finish.
 */
package app.search.network

import callback.JsonResultListener
import callback.JsonStateListener
import callback.StringResultListener
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.rx.dispatch.ObservableExtensions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class NetworkSearchUseCase(
    override val scope: UseCaseDispatcher,
    private val inAppSearchResultRepository: StringResultListener,
    private val companyNetworkSearchResultRepository: JsonResultListener,
    private val networkSearchResultRepository: JsonStateListener,
    private val repository: StringResultListener
) : SingleUseCase<Unit> {

    /**
     * Clears the stored results of every search (in-app, company network, Eight network) on the
     * IO scheduler.
     */
    override fun getSingle(): Single<Unit> {
        val source = ObservableExtensions.wrap(
            Completable.fromAction { inAppSearchResultRepository.clear() }
                .subscribeOn(Schedulers.io())
        )
        // andThen starts this action only after source completes. If source ends in error, these
        // two stores stay as they are and the error is emitted instead of Unit.
        return source.andThen(Completable.fromAction {
            companyNetworkSearchResultRepository.clear()
            networkSearchResultRepository.clear()
        }).toSingleDefault(Unit)
    }

}
