/*
 * Runs SetRoomTextAction with this use case, the room id and the text as a callable on the io
 * scheduler; nothing runs until subscribe, and the work leaves the caller's thread.
 */
package app.chat2

import app.actions.SetRoomTextAction
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

class SendTextMessageUseCase(val repo: ScreenStateDispatcher, val transactor: RealmProvider) : TwoArgUseCase<RoomId, String, Any> {
    override val scope get() = repo
    override fun getSingle(roomId: RoomId, inputText: String): io.reactivex.rxjava3.core.Single<Any> = io.reactivex.rxjava3.core.Single.fromCallable(SetRoomTextAction(this, roomId, inputText)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
