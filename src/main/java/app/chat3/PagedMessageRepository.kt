/*
 * Loads the next page of one room list. The page number is derived from how many items the local
 * visibility list already holds, the API response goes to NotifyConsumer, and the first emission
 * completes the Single.
 */
package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.keystore.KeyPackageSource
import app.model5.RealmProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PagedMessageRepository(override val scope: ScreenStateDispatcher, val db: RealmProvider,
                             val store: ApiClientProvider<ChatApi>,
                             paging: KeyPackageSource) : OneArgUseCase<Boolean, Unit> {
    /**
     * Read once at construction and reused for every request.
     */
    val pageSize: Int = paging.limitLoadNextChatRoomsCount()
    override fun getSingle(isLatest: Boolean): Single<Unit> =
            store.get().run {
                val pageNumber = db.readQuery(CountMessagesQuery(isLatest))
                        .div(pageSize) + 1
                getRooms(pageNumber, isLatest, pageSize)
            }.doOnNext(NotifyConsumer(this, isLatest))
                    .map { Unit }
                    .firstOrError()

}
