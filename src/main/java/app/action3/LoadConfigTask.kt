package app.action3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.core.Single as s_2

class LoadConfigTask(
    override val scope: ScreenStateDispatcher,
    val configService: PhotoDataStore
) : SingleUseCase<Unit> {

    override fun getSingle(): s_2<Unit> {
        val callable = java.util.concurrent.Callable { configService.deletePhotosByCardKind(net.dorviria.datasource.sqlite.Card.CardKind.Profile) }
        // The work runs through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io() rather than on the caller's
        // thread.
        return s_2.fromCallable<Unit>(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
