package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftSlot

/**
 * Saves a memo draft; callable mode 1 selects the save path, unlike mode 0 in the create use case.
 */
class MemoDraftSaveUseCase(
    override val scope: ScreenStateDispatcher,
    val memoDraftRepository: MemoDraftSlot
): OneArgUseCase<MemoDraft, Unit> {
    /**
     * The work is deferred until subscription and runs on the scheduler passed to v.
     */
    override fun getSingle(arg: MemoDraft): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable(DispatchCallable(this, arg, 1) as java.util.concurrent.Callable<Unit>).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
