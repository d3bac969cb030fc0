package app.action3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.core.Single as s_2

internal class LoadConfigTask(
    override val scope: ScreenStateDispatcher,
    val configService: PhotoDataStore
) : SingleUseCase<Unit> {

    override fun getSingle(): s_2<Unit> {
        val callable = al.a_2(this, 4)
        // The work runs through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io() rather than on the caller's
        // thread.
        return lc.a_2<Unit>(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
