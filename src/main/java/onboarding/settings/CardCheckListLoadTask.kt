package onboarding.settings

import app.action3.ActionCallable
import app.dispatch5.NoArgsUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerForm
import io.reactivex.rxjava3.core.Single

class CardCheckListLoadTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : NoArgsUseCase<Unit> {

    /**
     * The work runs lazily in the callable, only once the Single is subscribed.
     */
    override fun getSingle(): Single<Unit> {
        return Single.fromCallable(ActionCallable(this, 3))
    }
}
