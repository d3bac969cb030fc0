/*
 * Passes an expand state to a consumer each time the returned Single is subscribed. Every
 * subscription calls accept again, and an exception from accept becomes the Single's error.
 */
package app.feed4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.core.Single
import app.webview.ValueConsumer
import career.cards.ExpandState

class WelriNorPager(
    override val scope: ScreenStateDispatcher,
    private val repository: ValueConsumer<ExpandState>
) : OneArgUseCase<ExpandState, Unit> {

    override fun getSingle(state: ExpandState): Single<Unit> {
        return SingleFromCallable { repository.accept(state) }
    }

}
