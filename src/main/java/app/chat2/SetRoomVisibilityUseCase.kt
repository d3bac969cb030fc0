package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

/**
 * ルームの表示非表示を切り替える。
 */
internal class SetRoomVisibilityUseCase(
    override val scope: UseCaseDispatcher,
    val personStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : TwoArgUseCase<RoomId, Boolean, Unit> {

    data class Params(val roomId: RoomId, val isVisible: Boolean)

    override fun getSingle(roomId: RoomId, isVisible: Boolean): io.reactivex.rxjava3.core.Single<Unit> {
        val observable = clientProvider.get().updateRoomVisibility(roomId.value, isVisible)
        /**
         * The consumer gets the room id and flag, so the stored room lists match the requested
         * visibility; the answer itself carries nothing the caller reads.
         */
        val updated = observable.doOnNext(RoomEntryConsumer(this, isVisible, roomId))
        return updated.map { Unit }.singleOrError()
    }
}
