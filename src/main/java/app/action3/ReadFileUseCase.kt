/*
 * Uploads a captured card image for recognition, stores the first recognition result as the OCR
 * result, and rotates the image file on disk when the server reports a turned card. getSingle
 * picks the compression config and moves the work to the io scheduler. recognize builds the
 * multipart request and handles the reply, and rotateFile rewrites the file.
 */
package app.action3

import api.client.ApiProvider
import api.client.PersonalCardImageApi
import captureconfig.CaptureSettings
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.preferences.AppPreferences
import app.userstatus.UserStatusRepository
import java.io.File
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.imaging.ImageBodyFactory
import java.io.FileInputStream
import java.io.FileOutputStream
import ocr2.OCRResult
import app.card.getInt
import app.card.getString
import okhttp3.MultipartBody
import scan.ImageCompressConfig
import io.reactivex.rxjava3.core.Single

internal class ReadFileUseCase(
    override val scope: ScreenStateDispatcher,
    val decoder: ApiProvider<PersonalCardImageApi>,
    val fileRepository: AppPreferences,
    val fileSystem: UserStatusRepository,
    val cache: CaptureSettings
) : TwoArgUseCase<String, Boolean, Unit> {

    override fun getSingle(filePath: String, automaticallyDetectRectangle: Boolean): Single<Unit> {
        // Smart capture compression is used when a rectangle was found automatically, and manual
        // capture compression otherwise.
        val photoDataList: ImageCompressConfig = if (automaticallyDetectRectangle) {
            cache.smartCapture
        } else {
            cache.manualCapture
        }
        // The file is wrapped lazily, and the mapper reads it on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io().
        val source = Single.just(File(filePath))
        val mapper = io.reactivex.rxjava3.functions.Function<File, Single<Unit>> { recognize(it, photoDataList, filePath) }
        return source.flatMap(mapper).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * Uploads the compressed image for recognition, keeps the first result as the OCR result (in
     * the preferences) and, when the server saw the card turned, rotates the image file in place.
     */
    private fun recognize(file: File, config: ImageCompressConfig, filePath: String): Single<Unit> {
        // The image is compressed per config while the request is built, on the io scheduler.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("card_images[]", file.name, ImageBodyFactory.decodeImageFile(file.path, config))
            .addFormDataPart("send_type", "0")
            .build()
        // A missing recognition_results or card_items field throws inside map, so the Single fails
        // and nothing is stored.
        return decoder.get().uploadCardImageForRecognition(body)
            .map { json ->
                val recognition = (json.get("recognition_results") ?: throw NoSuchElementException("recognition_results")).get(0)
                val rotation = recognition.getInt("rotation_angle")
                val items = recognition.get("card_items") ?: throw NoSuchElementException("card_items")
                // The result is saved before any rotation, so a failing rotation still leaves it
                // stored.
                fileRepository.setOcrResult(
                    OCRResult(
                        items.getString("full_name"),
                        items.getString("company_name"),
                        items.getString("email"),
                        rotation,
                        filePath,
                        json.getInt("ocr_result_card_id")
                    )
                )
                // A zero angle leaves the file untouched; for example, an angle of 90 rewrites the
                // file turned by 90 degrees.
                if (rotation != 0) rotateFile(File(filePath), rotation, config)
                Unit
            }
            .singleOrError()
    }

    private fun rotateFile(file: File, angle: Int, config: ImageCompressConfig) {
        val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        val matrix = Matrix().apply { postRotate(angle.toFloat()) }
        // Rotating by the matrix swaps width and height for 90 or 270 degrees, and the true flag
        // filters the result.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // Overwrites the original file at quality 100 in the config's format.
        FileOutputStream(file).use { rotated.compress(config.format, 100, it) }
    }
}
