/*
 * Adds people to an existing room on the server and stores the server's reply locally, completing
 * with Unit once that reply is saved.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

/**
 * 既存ルームにメンバーを追加する。
 */
internal class AddRoomMembersUseCase(
    override val scope: UseCaseDispatcher,
    val personStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : TwoArgUseCase<RoomId, Array<Long>, Unit> {

    override fun getSingle(
        roomId: RoomId,
        personIds: Array<Long>
    ): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = clientProvider.get().addVisitors(roomId.value, personIds)
        // SaveMessageJson writes each emitted reply in a transaction before it reaches the caller.
        val switched = observable.doOnNext { personStore.writeTransaction(SaveMessageJson(it)) }
        // Fails the Single unless exactly one reply is emitted.
        return switched.map { }.singleOrError()
    }
}
