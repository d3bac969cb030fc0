/*
 * Posts the unread-message navigation-read event through NaviReadRepository. Only after that post
 * succeeds does it set the unread message source to UnreadMessage.NotDisplay. If the post fails,
 * the source is left as it was and the error reaches the caller.
 */
package app.account3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import net.dorviria.domain.unreadMessage.UnreadMessage
import unread.UnreadMessageSource as OneCounter
import io.reactivex.rxjava3.core.Single

class UnreadMessageReadUseCase(
    private val naviRepository: NaviReadRepository,
    private val messageSource: OneCounter,
    private val executor: ScreenStateDispatcher,
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(): Single<Unit> {
        return naviRepository.getSingle(NaviReadRepository.NaviReadEvent.UNREAD_MESSAGE_NAVI_READ)
            .doOnSuccess { messageSource.update(UnreadMessage.NotDisplay) }
    }
}
