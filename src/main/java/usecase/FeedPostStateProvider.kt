package usecase

import io.reactivex.Single
import javax.inject.Inject
import badge.FeedPostStateRepository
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

    override fun stateDispatcher(): ScreenStateDispatcher {
        return scheduler
    }

    /**
     * Any fetch error is swallowed and mapped to Unit, so this Single never fails; only the first
     * emitted state is stored before completing.
     */
    override fun getSingle(): Single<Unit> {
        return repositoryProvider.get().fetchFeedPostState()
                .doOnNext { feedPostStateRepository.update(it) }
                .map { Unit }
                .onErrorReturn { Unit }
                .firstOrError()
    }
}
