package app.jobs

import android.content.Context
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import java.io.File
import java.util.concurrent.Callable
import io.reactivex.rxjava3.schedulers.Schedulers
import validation.UrlValidator
import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.deeplink.ImageScaler

class UrlDownloadTask(
    override val scope: UseCaseDispatcher,
    private val context: Context,
    private val validator: UrlValidator,
    private val temporaryFile: File
) : OneArgUseCase<String, Uri> {

    override fun getSingle(url: String): Single<Uri> {
        // The image is loaded at 268 x 268 and written as PNG into the temporary file when
        // subscribed; the file is then shared through the app's FileProvider ("<package>.provider").
        val downloaded = Single.fromCallable(Callable { ImageScaler.save(temporaryFile, validator.loadBitmap(url, 268, 268), Bitmap.CompressFormat.PNG) }).subscribeOn(Schedulers.io())
        return downloaded.map { FileProvider.getUriForFile(context, context.packageName + ".provider", temporaryFile) }
    }
}
