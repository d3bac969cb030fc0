/*
 * Asks the server for a room's current visitor state and stores the reply locally, completing with
 * Unit.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

/**
 * ルーム状態を現在のサーバ状態と同期する。
 */
class FetchRoomUseCase(
    override val scope: UseCaseDispatcher,
    val personStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : OneArgUseCase<RoomId, Unit> {

    override fun getSingle(roomId: RoomId): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = clientProvider
            .get()
            .updateVisitor(roomId.value)
        // SaveEventJson maps each reply into a participant record inside a write transaction.
        val dispatched = observable.doOnNext { personStore.writeTransaction(SaveEventJson(it)) }
        // Values are dropped to Unit; the Single fails if the call emits zero or several replies.
        return dispatched.map { }.singleOrError()
    }
}
