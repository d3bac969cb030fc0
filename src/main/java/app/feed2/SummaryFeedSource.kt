/*
 * Requests followed companies with both arguments 0, adds the successful response to settings via
 * addNode, and emits Unit. getSingle fetches the FollowingApi from userProvider each time it runs.
 */
package app.feed2

import api.client.ApiProvider
import api.client.FollowingApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import json.callback.NodeListener
import io.reactivex.rxjava3.core.Single

class SummaryFeedSource(
    scheduler: ScreenStateDispatcher,
    val userProvider: ApiProvider<FollowingApi>,
    val settings: NodeListener,
) : SingleUseCase<Unit> {

    override val scope = scheduler

    override fun getSingle(): Single<Unit> {
        val api = userProvider.get()
        return api.getFollowingCompanies(0, 0)
            .doOnSuccess { settings.addNode(it) }
            .map { Unit }
    }
}
