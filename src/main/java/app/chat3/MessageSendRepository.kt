/*
 * Sends a chat message and then refreshes local state. SendMessageAction produces the send
 * response on the io scheduler, and SendMessageFunction turns that response into a stream of JSON.
 * For each item the room is reloaded through ForwardRoomRepository, and when the message is found
 * locally the paged room lists are reloaded too. After that, the first-thumbs-up marker is
 * written, and text sends remove the room's template status. An error anywhere marks all sending
 * messages failed, and the Single succeeds only if exactly one item reaches the end.
 */
package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.model5.RealmProvider
import app.model.MessageRecord
import app.chat3.SendMessageAction
import app.chat.room2.RoomStatusStore
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import app.chat4.InterestResponse
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern
import net.dorviria.domain.chat.RoomId

class MessageSendRepository(override val scope: ScreenStateDispatcher, val roomRepository: ForwardRoomRepository,
                            val pagedRepository: PagedRoomRepository,
                            val database: RealmProvider, val usedTemplateKindRepository: RoomStatusStore,
                            val provider: ApiClientProvider<ChatApi>) : ThreeArgUseCase<RoomId, String, MessageRecord.ReactionKind, Unit> {
    companion object {
        /**
         * Listing \r\n first makes a CRLF pair match as one break rather than two; otherwise any
         * single LF, CR, U+2028, U+2029 or U+0085 matches on its own.
         */
        @JvmField
        val lineBreakPattern: Pattern = Pattern.compile("\r\n|[\n\r\u2028\u2029\u0085]",
                Pattern.DOTALL)
    }

    override fun getSingle(roomId: RoomId, body: String, contentType: MessageRecord.ReactionKind): Single<Unit> {
        // The casts give the two helpers their Rx interface types, and subscribeOn moves the
        // create step onto the io scheduler.
        return Single.create(SendMessageAction(this, roomId, contentType, body) as SingleOnSubscribe<InterestResponse>)
                .subscribeOn(Schedulers.io())
                .flatMapObservable(SendMessageFunction(body, contentType, this, roomId) as Function<InterestResponse, Observable<JsonNode>>)
                .flatMapSingle { roomRepository.getSingle(roomId) }
                .flatMapSingle {
                    // If the message is found in the room, the paged data is reloaded in both
                    // directions and zipped; otherwise the stage emits Unit straight away.
                    if (database.readQuery(FindMessageInRoom(roomId))) {
                        // Both directions (true and false) are reloaded and their results are
                        // reduced to Unit; if either reload fails, the zip fails.
                        Single.zip(pagedRepository.getSingle(true), pagedRepository.getSingle(false)) { _, _ -> Unit }
                    } else {
                        Single.just(Unit)
                    }
                }
                .doOnNext {
                    // Runs once per item, only after the room and paged refreshes for that item
                    // have succeeded.
                    database.writeTransaction(MarkFirstThumbsUpSent(roomId))
                    if (contentType == MessageRecord.ReactionKind.TEXT) {
                        usedTemplateKindRepository.removeStatus(roomId)
                    }
                }
                // Any send error marks every message still sending as failed.
                .doOnError { database.writeTransaction(FailAllSendingMessages) }
                .map { Unit }
                .singleOrError()
    }
}
