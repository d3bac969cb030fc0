package app.chat3

import api.client.ApiProvider
import api.client.ChatApi
import app.config.ChatRoomListConfig
import app.model5.RealmProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PagedRoomRepository(override val scope: ScreenStateDispatcher, val database: RealmProvider,
                          val provider: ApiProvider<ChatApi>,
                          paging: ChatRoomListConfig) : OneArgUseCase<Boolean, Unit> {
    /**
     * Always fetches page 1 with the first-page size; later pages use PagedMessageRepository's own
     * size.
     */
    val pageSize: Int = paging.firstPageSize()
    override fun getSingle(isLatest: Boolean): Single<Unit> =
            provider.get().getRooms(1, isLatest, pageSize)
                    .doOnNext(SaveFirstPageConsumer(this, isLatest))
                    .map { Unit }
                    .firstOrError()
}
