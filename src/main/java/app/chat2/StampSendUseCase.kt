package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.chat3.ForwardRoomRepository
import app.chat3.PagedRoomRepository
import app.dispatch.ActionDispatcher
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.fenrabex.StampRoomCallback
import app.model5.RealmProvider
import app.rx.dispatch.ActionConsumer
import app.rx.dispatch.SwitchConsumer
import app.rx.mapping.MappingFunction
import app.ui3.ActionResultListener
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
        val stampSent = io.reactivex.rxjava3.core.Single.fromCallable(ActionResultListener(this, stampCode, roomId)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val dispatched = stampSent.flatMap(ActionDispatcher(this, roomId, stampCode, 1))
        val requirementLoaded = dispatched.flatMap(RequirementLoadFunction(this, roomId, 0))
        val callbackApplied = requirementLoaded.flatMap(StampRoomCallback(this, roomId, 4))
        val actionApplied = callbackApplied.doOnSuccess(ActionConsumer(this, 11))
        val switched = actionApplied.doOnError(SwitchConsumer(this, 11))
        return switched.map(MappingFunction.STAMP_RESULT)
    }
}
