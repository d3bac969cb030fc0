/*
 * Replaces the text of the memo at a given index in the MemoDraftStore, deferred until
 * subscription and run on the computation scheduler.
 */
package app.dispatch

import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import scan.MemoDraftStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UpdateTextMemoUseCase(
        override val scope: UseCaseDispatcher,
        private val memoRepository: MemoDraftStore
) : TwoArgUseCase<Int, String, Unit> {

    override fun getSingle(index: Int, text: String): Single<Unit> {
        // No index check is made here before updateText.
        return Single
                .fromCallable { memoRepository.updateText(index, text) }
                .subscribeOn(Schedulers.computation())
    }

}
