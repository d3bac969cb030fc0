/*
 * Requests followed people with both arguments 0, adds the successful response to the NodeSink
 * settings via addNode, and emits Unit. getSingle fetches the FollowingApi from userProvider on
 * each call.
 */
package app.feed2

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import json.callback.NodeSink
import io.reactivex.rxjava3.core.Single

class SummaryFeedSourceAlt(
    scheduler: ScreenStateDispatcher,
    val userProvider: ApiProvider<FollowingApi>,
    val settings: NodeSink,
) : SingleUseCase<Unit> {

    override val scope = scheduler

    override fun getSingle(): Single<Unit> {
        val api = userProvider.get()
        return api.getFollowingPeople(0, 0)
            .doOnSuccess { settings.addNode(it) }
            .map { Unit }
    }
}
