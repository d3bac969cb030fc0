package app.jobs

import android.content.Context
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import java.io.File
import java.util.concurrent.Callable
import lc.l_2
import lc.n_2
import validation.UrlValidator
import io.reactivex.rxjava3.core.Single

class UrlDownloadTask(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val validator: UrlValidator,
    private val temporaryFile: File
) : OneArgUseCase<String> {

    override fun getSingle(url: String): Single<Unit> {
        // The download into the temporary file runs when subscribed; its result is then passed to
        // validateExternalUrl, so validation always follows the download.
        val downloaded = l_2(Callable { validator.download(context, url, temporaryFile) }).v(vc.a_2.c)
        return n_2(downloaded) { validator.validateExternalUrl(it) }
    }
}
