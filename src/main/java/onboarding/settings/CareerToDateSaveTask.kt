/*
 * Writes a chosen end date into the career form when the returned Single is subscribed; with
 * OnboardingSettingsStore as the form this also emits CAREER_TO.
 */
package onboarding.settings

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerForm
import net.dorviria.domain.onboarding.CareerDate
import io.reactivex.rxjava3.core.Single

class CareerToDateSaveTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : OneArgUseCase<CareerDate, Unit> {

    override fun getSingle(to: CareerDate): Single<Unit> {
        return Single.fromCallable { store.careerTo = to }
    }
}
