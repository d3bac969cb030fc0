/*
 * Reports whether the count in the user settings is still below ten. It gives this both as a
 * current value and as a stream that emits only when the answer changes.
 */
package feed.limit

import app.rx.dispatch.ObservableExtensions
import galrilia.SaveEnabledFlow
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Observable
class ItemCountLimit(private val settings: UserSettings) : SaveEnabledFlow {

    /**
     * distinctUntilChanged drops repeats: a count going from 3 to 4 emits nothing, while 9 to 10
     * emits false.
     */
    override fun observeChanges(): Observable<Boolean> =
        ObservableExtensions.dispatch(settings.observeCount().map { it < MAX_COUNT }.distinctUntilChanged())

    override fun getValue(): Boolean =
        settings.count < MAX_COUNT

    companion object {
        private val MAX_COUNT = 10
    }
}
