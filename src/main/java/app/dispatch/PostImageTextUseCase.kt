/*
 * Posts a memo photo to the memo image endpoint and stores the returned candidate as a new memo
 * draft with the given text. On subscription the photo is scaled, written to a temporary JPEG,
 * read back into memory and posted. The response id and the photo's Uri then become the draft's
 * single image entry.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.MemoImageApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.keystore.KeyPackageSource
import app.card.getInt
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.memo.ZalmeVoDraft
import java.util.UUID
import mappers.ResultMappers
import scan.MemoDraftStore
import app.deeplink.ImageScaler
import android.graphics.Bitmap
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostImageTextUseCase(
    override val scope: ScreenStateDispatcher,
    val context: Context,
    val memoRepository: MemoDraftStore,
    val textRecognizer: KeyPackageSource,
    val uploadQueue: ApiProvider<MemoImageApi>
) : TwoArgUseCase<String, Uri, Unit> {

    override fun getSingle(text: String, path: Uri): io.reactivex.rxjava3.core.Single<Unit> {
        // The image form is built on subscription; nothing runs before.
        val fromCallable = io.reactivex.rxjava3.core.Single.fromCallable { imageBody(path) }
        // The upload starts only after the form is built. An error in either step ends the Single
        // before any draft is stored.
        val withSuccess = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(fromCallable) { body: MultipartBody -> uploadQueue.get().getMemoCandidates(body) }
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(withSuccess) { node: JsonNode ->
            val draft = ZalmeVoDraft(ZalmeVoCandidateId(node.getInt("id")), path.toString())
            // Each successful post adds a new draft with a fresh random id, so posting twice
            // stores two drafts.
            memoRepository.add(MemoDraft(UUID.randomUUID(), text, listOf(draft)))
        }
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped, ResultMappers.RESULT).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    /**
     * The memo photo as a multipart form: scaled down to the post image size, turned upright and sent as one JPEG
     * file under the memo image key of the memo upload (personal_memo[multipart_images][]).
     */
    private fun imageBody(path: Uri): MultipartBody {
        // The limit from limitSendPostImageLongSide caps the decoded long side, and the
        // orientation read from the Uri turns the bitmap upright.
        val maxSize = textRecognizer.limitSendPostImageLongSide().toFloat()
        val bitmap = ImageScaler.decodeScaled(context.contentResolver, path, maxSize, ImageScaler.readOrientation(context, path))
        val file = File.createTempFile("temporary_memo_image", ".jpeg", context.cacheDir)
        val bytes = try {
            ImageScaler.writeToFile(file, bitmap, Bitmap.CompressFormat.JPEG)
            file.readBytes()
        } finally {
            // The temp file is removed even if writing fails. Only the bytes in memory are sent,
            // and the part keeps the file's name.
            file.delete()
        }
        bitmap.recycle()
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("personal_memo[multipart_images][]", file.name, bytes.toRequestBody("image/jpeg".toMediaType()))
            .build()
    }
}
