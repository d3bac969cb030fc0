package app.jobs

import android.content.Context
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import java.io.File
import java.util.concurrent.Callable
import io.reactivex.rxjava3.schedulers.Schedulers
import validation.UrlValidator
import io.reactivex.rxjava3.core.Single

class UrlDownloadTask(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val validator: UrlValidator,
    private val temporaryFile: File
) : OneArgUseCase<String, Unit> {

    override fun getSingle(url: String): Single<Unit> {
        // The download into the temporary file runs when subscribed; its result is then passed to
        // validateExternalUrl, so validation always follows the download.
        val downloaded = Single.fromCallable(Callable { validator.download(context, url, temporaryFile) }).subscribeOn(Schedulers.io())
        return downloaded.map { validator.validateExternalUrl(it) }
    }
}
