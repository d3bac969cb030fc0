package app.feed.post

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import app.settings.FlagSettingStore as BooleanStore
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.core.Single
/**
 * Use case that writes the given Boolean into the flag store, off the main thread.
 */
class BooleanStateUseCase(
    override val scope: ScreenStateDispatcher,
    val booleanStore: BooleanStore
) : OneArgUseCase<Boolean, Unit> {
    override fun getSingle(input: Boolean): Single<Unit> {
        // Deferred, so the store is only touched on subscription.
        val observable = SingleFromCallable(FlagUpdateTask(this, input))
        val single = observable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

        return single
    }
}
