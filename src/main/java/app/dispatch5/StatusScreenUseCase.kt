/*
 * Use case that yields Unit and dispatches through the given dispatcher. Its work is a
 * StatusCallable built from this use case and the constant 3, run on the io scheduler. Because
 * fromCallable defers the call until subscription, each subscription runs the check again. The
 * executeWithProgress override only calls the inherited default.
 */
package app.dispatch5

import app.onboarding.OnboardingStatusStore
import app.userstatus.UserStatusRepository
import card.step.CardCollection
import io.reactivex.rxjava3.disposables.Disposable
import statuscheck.StatusCallable
import io.reactivex.rxjava3.core.Single

class StatusScreenUseCase(
    val dispatcher: ScreenStateDispatcher,
    val status: OnboardingStatusStore,
    val eightCache: UserStatusRepository,
    val session: CardCollection
) : SingleUseCase<Unit> {

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }

    override fun getSingle(): Single<Unit> {
        return io.reactivex.rxjava3.core.Single.fromCallable(StatusCallable(this, 3))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    override fun executeWithProgress(progressType: ProgressType, setProgressIndicator: Boolean): Disposable {
        return super.executeWithProgress(progressType, setProgressIndicator)
    }
}
