/*
 * Fetches page 1 of the latest or other room list using the preload page size. The response goes
 * to PersonConsumer, and the first emission completes the Single; an empty stream makes it error.
 */
package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.keystore.KeyPackageSource
import app.model5.RealmProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class PagedRoomRepository(override val scope: ScreenStateDispatcher, val database: RealmProvider,
                          val provider: ApiClientProvider<ChatApi>,
                          paging: KeyPackageSource) : OneArgUseCase<Boolean, Unit> {
    /**
     * SaveMessagesOrCreate compares a saved page's size with this value to decide whether the
     * list's visible flag is set.
     */
    val pageSize: Int = paging.limitPreloadChatRoomsCount()
    override fun getSingle(isLatest: Boolean): Single<Unit> =
            provider.get().getRooms(1, isLatest, pageSize)
                    .doOnNext(PersonConsumer(this, isLatest))
                    .map { Unit }
                    .firstOrError()
}
