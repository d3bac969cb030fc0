/*
 * Switches the room-list filter: loads the paged rooms for the given flag, then continues with
 * OptionalLoader, which receives that same flag and this use case.
 */
package app.chat2

import app.chat3.PagedRoomRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher

/**
 * フィルタ切り替え。
 */
internal class SetFilterUseCase(
    override val scope: UseCaseDispatcher,
    val roomStore: PagedRoomRepository,
    val unreadStore: UnreadCountTask,
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(filterValue: Boolean): io.reactivex.rxjava3.core.Single<Unit> =
        roomStore.getSingle(filterValue)
            .flatMap(OptionalLoader(filterValue, this))
}
