package app.chat3

import app.api.ApiClientProvider
import api.client.ChatApi
import app.model5.RealmProvider
import app.errorhandling.OkErrorHandlerCallback
import app.model.MessageRecord
import app.chat3.SendMessageAction
import app.roomupdate.RefreshRoomFunction
import app.template.UsedTemplateKindRepository
import app.usecase.UseCase3
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern
import net.dorviria.domain.chat.RoomId

class MessageSendRepository(override val scope: ScreenStateDispatcher, val roomRepository: ForwardRoomRepository,
                            val pagedRepository: PagedRoomRepository,
                            val database: RealmProvider, val usedTemplateKindRepository: UsedTemplateKindRepository,
                            val provider: ApiClientProvider<ChatApi>) : UseCase3<RoomId, String, MessageRecord.ReactionKind> {
    companion object {
        @JvmField
        val lineBreakPattern: Pattern = Pattern.compile("\r\n|[\n\r\u2028\u2029\u0085]",
                Pattern.DOTALL)
    }

    override fun execute(roomId: RoomId, body: String, contentType: MessageRecord.ReactionKind): Single<Unit> {
        // The local sending record is created on the io scheduler before the request runs.
        return Single.fromCallable(SendingMessageCallable(this, roomId, contentType, body))
                .subscribeOn(Schedulers.io())
                .flatMap(SendMessageFunction(body, contentType, this, roomId))
                .flatMap(RefreshRoomFunction(this, roomId, 0))
                .flatMap(SendMessageAction(this, roomId, 2))
                .doOnSuccess(ResultConsumer(this, contentType, roomId, 0))
                .doOnError(OkErrorHandlerCallback(this, 1))
                .map { Unit }
    }
}
