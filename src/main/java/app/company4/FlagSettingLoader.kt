/*
 * Wraps the flag setting store's setEnabled call in a Single that runs on a new thread for each
 * subscription.
 */
package app.company4

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings.FlagSettingStore

/**
 * Applies the given flag on a background scheduler.
 */
class FlagSettingLoader(
    override val scope: UseCaseDispatcher,
    private val store: FlagSettingStore,
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(value: Boolean): Single<Unit> {
        // Nothing is written until the Single is subscribed.
        return Single.fromCallable { store.setEnabled(value) }
            .subscribeOn(Schedulers.newThread())
    }
}
