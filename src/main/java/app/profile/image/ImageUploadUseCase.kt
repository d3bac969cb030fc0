package app.profile.image

import android.graphics.Bitmap
import api.client.OcrResultCardApi
import api.client.ApiProvider
import app.action.DispatchCallback
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import app.model.Session
import app.model5.RealmProvider
import app.rx.dispatch.IndexedFunction
import app.ui.dispatch.ActivityCallback
import captureconfig.CaptureSettings
import io.reactivex.rxjava3.internal.functions.Functions
import imaging.BitmapCompressor
import java.io.File
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import app.rx.j0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import rz.a0_2
import rz.u_2
import rz.v_2
import scan.ImageCompressConfig
import sz.b_2
import io.reactivex.rxjava3.core.Single

/**
 * Compresses a captured bitmap, uploads it as a multipart form to create an OCR result card, and
 * emits the resulting session.
 */
class ImageUploadUseCase(
    private val executor: ScreenStateDispatcher,
    private val realmProvider: ApiProvider<OcrResultCardApi>,
    private val uploadApi: RealmProvider,
    private val imageConfig: CaptureSettings,
) : ThreeArgUseCase<String, Bitmap, Boolean, Session> {

    override val scope: ScreenStateDispatcher = executor

    override fun getSingle(imageFilePath: String, bitmap: Bitmap, quick: Boolean): Single<Session> =
        uploadImage(imageFilePath, bitmap, quick)

    private fun uploadImage(imageFilePath: String, bitmap: Bitmap, quick: Boolean): Single<Session> {
        // Quick scans and sequential scans use separate compression settings, which also fix the
        // MIME type sent.
        val config: ImageCompressConfig = if (quick)
            imageConfig.quickScan
        else
            imageConfig.sequentialScan
        val file: File = File(imageFilePath)
        // The zero argument passes no extra rotation to the compressor.
        val compressBitmapRotated = BitmapCompressor.instance.compressBitmapRotated(bitmap, config, 0)
        val mediaType: u_2 = u_2.d.b(config.mimeType)
        val length = compressBitmapRotated.size
        // Bounds check on the byte array: offset 0 and the full length must fit inside it, so the
        // body covers the whole compressed image.
        b_2.b(compressBitmapRotated.size, 0, length)
        val requestBody = a0_2.a_2.a(mediaType, length, compressBitmapRotated, 0)
        // Multipart form with the compressed front image
        val builder = v_2.a_2()
        // Sets the multipart form type before any part is added.
        builder.e(v_2.h)
        val obj: String = file.name
        // The part name is the field the server expects; the file name comes from the local path,
        // only as metadata, since the bytes are the compressed bitmap.
        builder.b("front_image[data_multipart]", obj, requestBody)
        val multipartBody: v_2 = builder.d()
        val response = realmProvider.get().createOcrResultCard(multipartBody)

        // Maps the raw response, then attaches the original file path to the result.
        val mapped = j0_2(response, IndexedFunction.responseMapper)
        val dispatchCallback = DispatchCallback(imageFilePath, 5)
        val withPath = f0_2(mapped, dispatchCallback)

        val activityCallback = ActivityCallback(this, 7)
        // Side-effect steps run in order: the activity callback first, then the dispatcher holding
        // the bitmap, file and config.
        val withCallback = k_2(withPath, activityCallback, Functions.d, Functions.c, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)

        val actionDispatcher = io.reactivex.rxjava3.functions.Consumer<Any> { o ->
            val orientation = o as app.model.ImageOrientation
            // Identity rotation leaves the file untouched. Only a rotated image is rewritten.
            val rotation = image.BitmapUtils.Rotation.fromAngle(orientation.rotationAngle)
            if (rotation != image.BitmapUtils.Rotation.Identity) {
                val rotated = image.BitmapUtils.rotate(bitmap, rotation, false)
                // Quality 100 is passed. For lossless formats the value has no effect.
                java.io.FileOutputStream(file).use { stream -> rotated.compress(config.format, 100, stream) }
                // The rotated copy is recycled here. The source bitmap stays with the caller.
                rotated.recycle()
            }
        }
        return k_2(withCallback, actionDispatcher, Functions.d, Functions.c, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).I()
    }
}
