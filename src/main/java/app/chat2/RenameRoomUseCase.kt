/*
 * Renames a room on the server and saves the returned room JSON locally through SaveRoomListJson,
 * completing with Unit.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

/**
 * ルーム名を変更する。
 */
internal class RenameRoomUseCase(
    override val scope: UseCaseDispatcher,
    val roomStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : TwoArgUseCase<RoomId, String, Unit> {

    /**
     * singleOrError comes before doOnSuccess, so the store is written only when exactly one reply
     * arrives; zero or extra replies fail without saving.
     */
    override fun getSingle(roomId: RoomId, name: String): io.reactivex.rxjava3.core.Single<Unit> =
        clientProvider.get().updateRoomName(roomId.value, name)
            .singleOrError()
            .doOnSuccess { roomStore.writeTransaction(SaveRoomListJson(it)) }
            .map { }
}
