package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.config.ChatRoomListConfig
import app.model5.RealmProvider
import app.dispatch5.UseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PagedRoomRepository(override val scope: ScreenStateDispatcher, val database: RealmProvider,
                          val provider: ApiClientProvider<ChatApi>,
                          paging: ChatRoomListConfig) : UseCase<Boolean> {
    /**
     * Always fetches page 1 with the first-page size; later pages use PagedMessageRepository's own
     * size.
     */
    val pageSize: Int = paging.firstPageSize()
    override fun execute(isLatest: Boolean): Single<Unit> =
            provider.get().getRooms(1, isLatest, pageSize)
                    .doOnNext(SaveFirstPageConsumer(this, isLatest))
                    .map { Unit }
                    .firstOrError()
}
