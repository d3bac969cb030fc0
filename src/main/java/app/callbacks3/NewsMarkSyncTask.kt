/*
 * Calls NewsItemApi.sync and runs FeedPostStateProvider.execute to refresh the unread counts only
 * when the sync succeeds. The sync answer itself is dropped, and Unit is emitted.
 */
package app.callbacks3

import api.client.ApiProvider
import api.client.NewsItemApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import io.reactivex.rxjava3.core.Single
import usecase.FeedPostStateProvider

class NewsMarkSyncTask(
    private val scheduler: ScreenStateDispatcher,
    private val newsDatabaseProvider: ApiProvider<NewsItemApi>,
    private val newsSettings: FeedPostStateProvider
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() = scheduler

    override fun getSingle(): Single<Unit> =
        newsDatabaseProvider.get().sync()
            .doOnSuccess { newsSettings.execute() }
            .map { }
}
