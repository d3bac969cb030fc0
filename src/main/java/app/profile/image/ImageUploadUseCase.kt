/*
 * Uploads an image for OCR and turns the reply into a stored Session. The bitmap is compressed
 * with the quick or sequential scan settings and sent as a multipart form to createOcrResultCard.
 * The JSON reply, or a null node after an error, is mapped to a Session. Each Session is written
 * to Realm through RealmInsertTransaction. Then the original bitmap is rotated by the returned
 * angle and written back over the image file. The Single emits that Session.
 */
package app.profile.image

import android.graphics.Bitmap
import api.client.OcrResultCardApi
import api.client.ApiProvider
import com.fasterxml.jackson.databind.JsonNode
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import app.model.Session
import app.model5.RealmProvider
import com.fasterxml.jackson.databind.node.NullNode
import app.deeplink.ImageScaler
import captureconfig.CaptureSettings
import io.reactivex.rxjava3.internal.functions.Functions
import imaging.BitmapCompressor
import java.io.File
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import scan.ImageCompressConfig
import okhttp3.internal.checkOffsetAndCount
import okhttp3.MediaType.Companion.toMediaType
import io.reactivex.rxjava3.core.Single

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
        // quick selects the quick-scan settings, otherwise the sequential-scan ones. The same
        // config also sets the format used when the file is rewritten.
        val config: ImageCompressConfig = if (quick)
            imageConfig.quickScan
        else
            imageConfig.sequentialScan
        val file: File = File(imageFilePath)
        // Compression and body building run as soon as getSingle is called, not when the returned
        // Single is subscribed.
        val compressBitmapRotated = BitmapCompressor.instance.compressBitmapRotated(bitmap, config, 0)
        val mediaType: MediaType = config.mimeType.toMediaType()
        val length = compressBitmapRotated.size
        checkOffsetAndCount(compressBitmapRotated.size.toLong(), 0, length.toLong())
        val requestBody = compressBitmapRotated.toRequestBody(mediaType, 0, length)
        // Multipart form with the compressed front image
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val obj: String = file.name
        // The part's file name is the file's name only, not its full path.
        builder.addFormDataPart("front_image[data_multipart]", obj, requestBody)
        val multipartBody: MultipartBody = builder.build()
        val response = realmProvider.get().createOcrResultCard(multipartBody)

        // A failed upload becomes a null node, then the node is mapped to a result that carries
        // the original file path.
        val mapped = ObservableOnErrorReturn<JsonNode>(response) { NullNode.instance }
        val dispatchCallback = io.reactivex.rxjava3.functions.Function<JsonNode, Session> { node ->
            val session = Session()
            // A non-null node must carry `id` and `person_id`, which are read without a `has`
            // check; every other field defaults to an empty string, or to 0 for the rotation
            // angle (age).
            if (!node.isNull) {
                session.userId = node.get("id").asLong()
                session.createdAt = node.get("person_id").asLong()
                session.username = if (node.has("front_full_name")) node.get("front_full_name").asText() else ""
                session.nickname = if (node.has("front_company_name")) node.get("front_company_name").asText() else ""
                session.email = if (node.has("front_email")) node.get("front_email").asText() else ""
                session.phone = if (node.has("front_mobile_phone_number")) node.get("front_mobile_phone_number").asText() else ""
                session.avatarUrl = if (node.has("front_company_phone_number")) node.get("front_company_phone_number").asText() else ""
                // For example, rotation_angle 90 gives age 90, which the rotation step later looks
                // up as 90f among the Rotation degrees.
                session.age = if (node.has("rotation_angle")) node.get("rotation_angle").asInt() else 0
                session.bio = imageFilePath
            } else {
                // A null node yields a placeholder whose id is the current time, so successive
                // placeholders differ; isVerified marks it as failed OCR, not from the server.
                session.userId = System.currentTimeMillis()
                session.bio = imageFilePath
                session.isVerified = true
            }
            session
        }
        val withPath = ObservableMap(mapped, dispatchCallback)

        // Runs for every emitted Session, including the placeholder, so failed uploads are also
        // stored in Realm.
        val activityCallback = io.reactivex.rxjava3.functions.Consumer<Session> { session -> uploadApi.writeTransaction(RealmInsertTransaction(session)) }
        // Side-effect steps run in order: the result is stored first, then the dispatcher holding
        // the bitmap, file and config.
        val withCallback = ObservableDoOnEach(withPath, activityCallback, Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)

        // Reads the angle back from the Session's age. When no Rotation value has exactly those
        // degrees, the file is left as it was.
        val actionDispatcher = io.reactivex.rxjava3.functions.Consumer<Any> { o ->
            val orientation = o as Session
            val rotation = ImageScaler.Rotation.values().firstOrNull { it.degrees == orientation.age.toFloat() }
            if (rotation != null) {
                val rotated = ImageScaler.rotate(bitmap, rotation, false)
                // Overwrites the file at imageFilePath with the rotated bitmap at quality 100, in
                // the config's format. Only the rotated copy is recycled; the input bitmap is not.
                java.io.FileOutputStream(file).use { stream -> rotated.compress(config.format, 100, stream) }
                rotated.recycle()
            }
        }
        // singleOrError makes the chain a Single, which fails if the source completes without an
        // item or emits more than one.
        return ObservableDoOnEach(withCallback, actionDispatcher, Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION).singleOrError()
    }
}
