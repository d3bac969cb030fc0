package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftSlot

/**
 * Saves a memo draft into the draft slot (replacing the one held there).
 */
class MemoDraftSaveUseCase(
    override val scope: ScreenStateDispatcher,
    val memoDraftRepository: MemoDraftSlot
): OneArgUseCase<MemoDraft, Unit> {
    /**
     * The work is deferred until subscription and runs on the io scheduler.
     */
    override fun getSingle(arg: MemoDraft): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable { memoDraftRepository.set(arg) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
