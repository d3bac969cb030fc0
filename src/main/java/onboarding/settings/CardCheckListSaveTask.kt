/*
 * Saves the career form lazily: a SaveCardCheckListCallable built from this task and the argument
 * 2 runs only when the Single is subscribed.
 */
package onboarding.settings

import app.dispatch5.SingleUseCase
import app.dispatch5.ScreenStateDispatcher
import app.jobs.SaveCardCheckListCallable
import career.CareerForm
import io.reactivex.rxjava3.core.Single

class CardCheckListSaveTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return Single.fromCallable(SaveCardCheckListCallable(this, 2))
    }
}
