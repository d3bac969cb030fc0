/*
 * Fetches unread badge counts from SmartDeviceApi, publishes them to the UnreadBadgeCountsListener
 * and may mark the feed as having new posts, then completes with Unit. Only the first emission is
 * used, and API errors also become Unit. The Single therefore fails only if the source ends
 * without emitting.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import badge.FeedPostStateRepository
import badge.UnreadBadgeCounts
import app.card.getInt
import badge.UnreadBadgeCountsListener
import api.client.ApiProvider
import api.client.SmartDeviceApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase

/**
 * 最終投稿確認状態の取得
 */
class FeedPostStateProvider @Inject constructor(
        private val scheduler: ScreenStateDispatcher,
        private val repositoryProvider: ApiProvider<SmartDeviceApi>,
        private val repository: UnreadBadgeCountsListener,
        private val feedPostStateRepository: FeedPostStateRepository,
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher
        get() = scheduler

    override fun getSingle(): Single<Unit> {
        return repositoryProvider.get().getBadge()
                .doOnNext {
                    // Service messages and news are summed into one count. For example,
                    // service_message 2 and news 3 give 5 in the middle slot, between feed and
                    // talk.
                    val counts = UnreadBadgeCounts(it.getInt("feed"), it.getInt("service_message") + it.getInt("news"), it.getInt("talk"))
                    repository.accept(counts)
                    // Only a feed unread sets the feed state; clearing it is left to the home screen.
                    if (counts.hasFeedUnread) {
                        feedPostStateRepository.update(true)
                    }
                }
                .map { Unit }
                .onErrorReturn { Unit }
                .firstOrError()
    }
}
