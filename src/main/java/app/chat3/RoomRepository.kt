package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.model5.RealmProvider
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

class RoomRepository(override val scope: ScreenStateDispatcher, val db: RealmProvider,
                     val store: ApiClientProvider<ChatApi>) : OneArgUseCase<RoomId, Unit> {

    /**
     * Saves the fetched room through RoomMessageUpdate and completes with the first
     * emission; an empty stream errors.
     */
    override fun getSingle(roomId: RoomId): Single<Unit> =
            store.get().getRoom(roomId.value)
                    .doOnNext { json -> db.writeTransaction(RoomMessageUpdate(json, roomId, this)) }
                    .map { Unit }
                    .firstOrError()

}
