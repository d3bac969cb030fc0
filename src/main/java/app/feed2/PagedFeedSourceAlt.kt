/*
 * Fetches a page of followed people: getSingle gets the FollowingApi from userProvider on each
 * call, passes each success with page param to an IndexedJsonListener over this source, and emits
 * Unit.
 */
package app.feed2

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import json.callback.NodeSink
import io.reactivex.rxjava3.core.Single

class PagedFeedSourceAlt(
    scheduler: ScreenStateDispatcher,
    val userProvider: ApiProvider<FollowingApi>,
    val settings: NodeSink,
) : FeedSource {

    override val scope = scheduler

    override fun getSingle(param: Int): Single<Unit> {
        val api = userProvider.get()
        return api.getFollowingPeople(param)
            .doOnSuccess(IndexedJsonListener(this, param))
            .map { Unit }
    }
}
