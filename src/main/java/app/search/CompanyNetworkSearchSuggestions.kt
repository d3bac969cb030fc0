/*
 * Turns a stream of search keywords into team network searches whose answers go to a JSON result
 * listener. Keywords become a Flowable that keeps the latest under backpressure, move to the io
 * scheduler, and are searched one at a time in arrival order. Completions are observed on the
 * Android main thread. The returned Disposable is the subscriber itself, so disposing it stops the
 * whole pipeline.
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
import net.dorviria.domain.company.team.TeamId

import io.reactivex.rxjava3.disposables.Disposable

import api.client.ApiProvider
import api.client.TeamNetworkApi
import callback.JsonResultListener
import app.company.vp.TeamIdProvider
import transform.Mapper

class CompanyNetworkSearchSuggestions(
    private val apiProvider: ApiProvider<TeamNetworkApi>,
    private val companyNetworkSearchResultRepository: JsonResultListener,
    private val eightTeamTeamIdRepository: TeamIdProvider
) : Mapper<CharSequence> {

    override fun map(source: Observable<CharSequence>): Disposable {
        // concatMapSingle with prefetch 1 runs one search at a time. While a search runs,
        // intermediate keywords may be dropped, but the newest one is kept and searched next.
        val searchResults = source
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .concatMapSingle({ keyword ->
                search(apiProvider.get(), keyword, eightTeamTeamIdRepository.get())
            }, 1)
            .observeOn(AndroidSchedulers.mainThread())
        // The subscriber ignores items and errors and requests without limit. Failed API calls are
        // already turned into Unit inside search, so they do not end the stream.
        val subscriber = LambdaSubscriber<Unit>({}, {}, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        searchResults.subscribe(subscriber)
        return subscriber
    }

    /**
     * Searches the team network of [teamId] for [keyword] and hands the answer (the people found,
     * a JSON array) to the result store; an empty keyword clears the kept answer, as the Eight
     * network search (ThreadedRepositorySearch) does.
     */
    private fun search(api: TeamNetworkApi, keyword: CharSequence, teamId: TeamId): Single<Unit> =
        if (keyword.isEmpty()) {
            // fromCallable runs clear only when subscribed, on the io thread, and emits clear's
            // Unit result.
            Single.fromCallable { companyNetworkSearchResultRepository.clear() }
        } else {
            // The team id comes from the provider once per keyword. The answer is passed to
            // accept, whose Unit result becomes the emitted item.
            api.searchTeamNetwork(teamId.rawValue, keyword.toString())
                .map { companyNetworkSearchResultRepository.accept(it) }
                .onErrorReturnItem(Unit)
        }
}
