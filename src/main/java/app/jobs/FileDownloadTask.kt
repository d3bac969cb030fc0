/*
 * Deletes the temporary file on the IO scheduler each time the Single is subscribed, and completes
 * with Unit.
 */
package app.jobs

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.io.File
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single

class FileDownloadTask(
    override val scope: UseCaseDispatcher,
    private val temporaryFile: File
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        {
            val source = Single.fromCallable(Callable { temporaryFile.delete() }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            // The Boolean from delete() is dropped here, so the result is Unit whether or not a
            // file was removed.
            return source.map { Unit }
        }
}
