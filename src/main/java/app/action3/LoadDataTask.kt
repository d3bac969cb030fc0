package app.action3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single

class LoadDataTask(
    override val scope: ScreenStateDispatcher,
    val repository: AppPreferences
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        val callable = java.util.concurrent.Callable { repository.setOcrResult(null) }
        // The work runs through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io() rather than on the caller's
        // thread.
        return Single.fromCallable<Unit>(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
