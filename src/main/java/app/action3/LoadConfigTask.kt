package app.action3

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.core.Single

class LoadConfigTask(
    override val scope: ScreenStateDispatcher,
    val configService: PhotoDataStore
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        val callable = java.util.concurrent.Callable { configService.deletePhotosByCardKind(net.dorviria.datasource.sqlite.Card.CardKind.Profile) }
        // The work runs through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io() rather than on the caller's
        // thread.
        return Single.fromCallable<Unit>(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
