/*
 * Fetches a page of followed companies: getSingle gets the FollowingApi from userProvider on each
 * call, requests page param, passes each success with that page to an IndexedJsonForwarder over
 * this source, and emits Unit.
 */
package app.feed2

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import json.callback.NodeListener
import io.reactivex.rxjava3.core.Single

class PagedFeedSource(
    scheduler: ScreenStateDispatcher,
    val userProvider: ApiProvider<FollowingApi>,
    val settings: NodeListener,
) : FeedSource {

    override val scope = scheduler

    override fun getSingle(param: Int): Single<Unit> {
        val api = userProvider.get()
        return api.getFollowingCompanies(param)
            .doOnSuccess(IndexedJsonForwarder(this, param))
            .map { Unit }
    }

    /** Requests one page of the followed companies (the first page is 1). */
    fun loadPage(page: Int) = execute(page)
}
