/*
 * Adds one memo draft to the memo draft store, unlike MemoDraftSaveUseCase, which replaces the
 * single draft held in its slot.
 */
package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import net.dorviria.domain.memo.MemoDraft
import scan.MemoDraftStore

class MemoDraftCreateUseCase(
    private val dispatcher: ScreenStateDispatcher,
    val memoDraftRepository: MemoDraftStore
): OneArgUseCase<MemoDraft, Unit> {
    /**
     * The dispatcher given to the constructor is returned as scope on every read.
     */
    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * Deferred until subscription and run on the io scheduler.
     */
    override fun getSingle(memoDraft: MemoDraft): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable { memoDraftRepository.add(memoDraft) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
