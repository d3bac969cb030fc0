/*
 * Runs people and company searches for a stream of keyword and page-flag pairs, and stores each
 * answer in a JSON state listener. Pairs move onto a dedicated single-thread executor first, and
 * only then become a Flowable that keeps the latest under backpressure. flatMapSingle with
 * maxConcurrency 1 runs one search at a time, and completions are observed on the Android main
 * thread. The returned subscriber is the Disposable that ends the pipeline.
 */
package app.search

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.Disposable

import api.client.ApiProvider
import api.client.NetworkSearchApi
import callback.JsonStateListener
import transform.Mapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadedRepositorySearch(
    private val apiProvider: ApiProvider<NetworkSearchApi>,
    private val repository: JsonStateListener
) : Mapper<Pair<CharSequence, Boolean>> {

    /**
     * There is one worker thread per instance, created at construction, so pairs reach the search
     * step in order on that thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun map(source: Observable<Pair<CharSequence, Boolean>>): Disposable {
        val searchResults = source
            .observeOn(Schedulers.from(executor))
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMapSingle({ (keyword, otherPage) -> search(keyword, otherPage).onErrorReturnItem(Unit) }, false, 1)
            .observeOn(AndroidSchedulers.mainThread())
        // Items and errors are ignored and demand is unbounded; only disposal ends the
        // subscription.
        val subscriber = LambdaSubscriber<Unit>({}, {}, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        searchResults.subscribe(subscriber)
        return subscriber
    }

    /**
     * Searches Eight's people and companies for [keyword] (sent with "2" while a page other than the
     * first is shown, "0" otherwise) and keeps the answer; an empty keyword clears the kept answer.
     */
    private fun search(keyword: CharSequence, otherPage: Boolean): Single<Unit> =
        if (keyword.isEmpty()) {
            // Clearing emits Unit, so an empty keyword counts as a finished search.
            Single.fromCallable { repository.clear() }
        } else {
            // The API is taken from the provider on every search, not cached in this class.
            apiProvider.get()
                .searchNetworks(keyword.toString(), "eight-people,eight-companies,personal-companies", if (otherPage) "2" else "0")
                .map { repository.accept(it) }
        }
}
