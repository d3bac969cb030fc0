/*
 * Builds the multipart form that uploads one scanned card. The form holds either a reference to an
 * earlier OCR result or the front image file, followed by the back image, source, tags, flags and
 * memos. Callers set tags, contactDatetimeFrom and memos on the builder before calling
 * buildRequestBody, which reads them and returns a new body on each call.
 */
package app.dispatch

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import scan.ScanImage
import app.sqlite.CaptureMode as SourceType
import app.imaging.ImageBodyFactory as RequestBodies
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CardUploadRequestBuilder(
    private val image: ScanImage,
    private val source: SourceType
) {
    var tags: List<LabelId> = emptyList()
    var contactDatetimeFrom: String = ""
    var memos: List<MemoDraft> = emptyList()

    fun buildRequestBody(): MultipartBody {
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        // An OCR scan sends only its result id. An image scan sends the decoded front file and,
        // when one is present, its unique key.
        when (image) {
            is ScanImage.OCR -> multipartBuilder.addFormDataPart(
                "ocr_result_card_id",
                image.ocrId.toString()
            )

            is ScanImage.Image -> {
                val frontImageRequestBody = RequestBodies.decodeImageFile(
                    image.frontImagePath,
                    image.config
                )
                multipartBuilder.addFormDataPart(
                    "front_image[data_multipart]",
                    File(image.frontImagePath).name,
                    frontImageRequestBody
                )
                image.uniqueKey?.let {
                    multipartBuilder.addFormDataPart("unique_key", it)
                }
            }
        }
        multipartBuilder.addFormDataPart("contact[contact_datetime_from]", contactDatetimeFrom)
        // A null or empty back path sends no back part. Unlike the front image, the back file is
        // sent as it is, with the mime type from the config.
        val backImage = image.backImagePath?.takeIf { it.isNotEmpty() }?.let { File(it) }
        backImage?.let {
            multipartBuilder.addFormDataPart(
                "back_image[data_multipart]",
                it.name,
                it.asRequestBody(image.config.mimeType.toMediaType())
            )
        }
        multipartBuilder.addFormDataPart("source", source.value.toString())

        tags.forEach {
            multipartBuilder.addFormDataPart("tags[][id]", it.value.toString())
        }

        multipartBuilder.addFormDataPart(
            "is_full_entry",
            if (image.isFullEntry) "1" else "0"
        )
        multipartBuilder.addFormDataPart("send_invitation", if (image.shouldInvite) "1" else "0")

        // Each memo adds a text part and, only if it has image memos, the id of the first one.
        // Later image memos are not sent.
        memos.forEach { memo ->
            multipartBuilder.addFormDataPart("memos[][text]", memo.text)
            if (memo.imageMemos.isNotEmpty()) {
                multipartBuilder.addFormDataPart(
                    "memos[][image_memo_candidate_ids]",
                    memo.imageMemos[0].draftImageId.value.toString()
                )
            }
        }
        return multipartBuilder.build()
    }
}
