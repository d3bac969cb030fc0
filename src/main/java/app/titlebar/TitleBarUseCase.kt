/*
 * Hands title bar info to a value consumer when the returned Single is subscribed.
 */
package app.titlebar

import app.webview.ValueConsumer as DataRepository

import app.display.TitleBarInfo

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

import io.reactivex.rxjava3.core.Single

class TitleBarUseCase(
    private val schedulers: ScreenStateDispatcher,
    private val repository: DataRepository<TitleBarInfo>,
) : OneArgUseCase<TitleBarInfo, Unit> {
    override fun getSingle(titleBarInfo: TitleBarInfo): Single<Unit> {
        // No subscribeOn here, so accept runs on the subscribing thread, once per subscription.
        return Single.fromCallable { repository.accept(titleBarInfo) }
    }

    override val scope: ScreenStateDispatcher get() {
        return schedulers
    }
}
