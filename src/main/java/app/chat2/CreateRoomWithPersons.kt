/*
 * Creates a room with the given people on the server and yields the new room's id, after handing
 * the raw reply to a consumer.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.mapping2.CreatedRoomMapper
import app.model5.RealmProvider
import cct.transport.RoomCreatedConsumer
import net.dorviria.domain.chat.RoomId

/**
 * 新規ルームを作成する。
 */
class CreateRoomWithPersons(
    override val scope: UseCaseDispatcher,
    val personStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : OneArgUseCase<Array<Long>, RoomId> {

    override fun getSingle(personIds: Array<Long>): io.reactivex.rxjava3.core.Single<RoomId> {
        val observable = clientProvider
            .get()
            .createRoom(personIds)
        // RoomCreatedConsumer receives this use case and the argument 16 with each reply, before
        // the id is extracted.
        val created = observable.doOnNext(RoomCreatedConsumer(this, 16))
        // CreatedRoomMapper.ROOM_ID turns the reply into a RoomId; the Single fails unless exactly
        // one reply arrives.
        return created.map(CreatedRoomMapper.ROOM_ID).singleOrError()
    }
}
