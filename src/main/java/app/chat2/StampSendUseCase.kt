package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.chat3.ForwardRoomRepository
import app.chat3.PagedRoomRepository
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.chat3.FindMessageInRoom
import app.model.MessageRecord
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * スタンプを送信する。
 */
class StampSendUseCase(
    override val scope: UseCaseDispatcher,
    val roomStore: ForwardRoomRepository,
    val messageStore: PagedRoomRepository,
    val userStore: RealmProvider,
    val clientProvider: ApiProvider<ChatApi>,
) : TwoArgUseCase<RoomId, String, Unit> {

    /**
     * The steps run in a fixed order: dispatch, requirement load, room callback, action consumer,
     * switch consumer, then mapping to the stamp result. Each step takes the previous one's
     * output, so reordering changes what every later stage receives.
     */
    override fun getSingle(roomId: RoomId, stampCode: String): io.reactivex.rxjava3.core.Single<Unit> {
        val stampSent = io.reactivex.rxjava3.core.Single.fromCallable { userStore.writeTransaction(SendStampMessageAction(stampCode, roomId)) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // The stamp is sent as a STAMP-type chat message.
        val dispatched = stampSent.flatMap {
            clientProvider.get().postMessageWithStamp(roomId.value, stampCode, MessageRecord.ReactionKind.STAMP.rawValue)
                .firstOrError()
        }
        val requirementLoaded = dispatched.flatMap { roomStore.getSingle(roomId) }
        val callbackApplied = requirementLoaded.flatMap {
            // As after a text message: when the stamp is found in the room, the paged room list is
            // reloaded in both directions; otherwise the stage emits Unit straight away.
            if (userStore.readQuery(FindMessageInRoom(roomId))) {
                Single.zip(messageStore.getSingle(true), messageStore.getSingle(false)) { _, _ -> Unit }
            } else {
                Single.just(Unit)
            }
        }
        // The value is not read; each success clears all sending messages.
        val actionApplied = callbackApplied.doOnSuccess { userStore.writeTransaction(ClearSendingMessages) }
        // The error is not inspected; any failure marks every sending message as failed.
        val switched = actionApplied.doOnError { userStore.writeTransaction(MarkSendingMessagesFailed) }
        return switched.map { Unit }
    }
}
