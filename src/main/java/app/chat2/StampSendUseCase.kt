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
internal class StampSendUseCase(
    override val ctx: UseCaseDispatcher,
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
    override fun sendStamp(roomId: RoomId, stampCode: String): io.reactivex.rxjava3.core.Single<Unit> {
        val stampSent = lc.a_2(ActionResultListener(this, stampCode, roomId)).v(vc.a_2.c)
        val dispatched = lc.j_2(stampSent, ActionDispatcher(this, roomId, stampCode, 1))
        val requirementLoaded = lc.j_2(dispatched, RequirementLoadFunction(this, roomId, 0))
        val callbackApplied = lc.j_2(requirementLoaded, StampRoomCallback(this, roomId, 4))
        val actionApplied = lc.h_2(callbackApplied, ActionConsumer(this, 11))
        val switched = lc.f_2(actionApplied, SwitchConsumer(this, 11))
        return lc.n_2(switched, MappingFunction.STAMP_RESULT)
    }
}
