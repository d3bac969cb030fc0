package app.dispatch

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import scan.ScanImage
import sqlite.SourceType
import upload.RequestBodies
import java.io.File

/**
 * Builds the multipart body for a card upload; set tags, date and memos before calling
 * buildRequestBody.
 */
class CardUploadRequestBuilder(
    private val image: ScanImage,
    private val source: SourceType
) {
    var tags: List<LabelId> = emptyList()
    /**
     * An empty value is still sent, because the date field is always added.
     */
    var contactDatetimeFrom: String = ""
    var memos: List<MemoDraft> = emptyList()

    fun buildRequestBody(): rz.v_2 {
        val multipartBuilder = rz.v_2.a_2()
        multipartBuilder.e(rz.v_2.h)
        // An OCR scan sends only the result id; a front image scan sends the file and its optional
        // key.
        when (image) {
            is ScanImage.OcrScan -> multipartBuilder.a(
                "ocr_result_card_id",
                image.ocrId.toString()
            )

            is ScanImage.FrontImageScan -> {
                val frontImageRequestBody = RequestBodies.create(
                    image.frontImagePath,
                    image.config
                )
                multipartBuilder.b(
                    "front_image[data_multipart]",
                    File(image.frontImagePath).name,
                    frontImageRequestBody
                )
                // When the key is null the field is left out.
                image.uniqueKey?.let {
                    multipartBuilder.a("unique_key", it)
                }
            }
        }
        multipartBuilder.a("contact[contact_datetime_from]", contactDatetimeFrom)
        // A null or empty back image path leaves out the back image part.
        val backImage = image.backImagePath?.takeIf { it.isNotEmpty() }?.let { File(it) }
        backImage?.let {
            multipartBuilder.b(
                "back_image[data_multipart]",
                it.name,
                rz.z_2(rz.u_2.d.b(image.config.mediaType), it)
            )
        }
        multipartBuilder.a("source", source.value.toString())

        // Each tag repeats the same array key, so the order of tags is the order of the list.
        tags.forEach {
            multipartBuilder.a("tags[][id]", it.value.toString())
        }

        multipartBuilder.a(
            "is_full_entry",
            if (image.isFullEntry) "1" else "0"
        )
        multipartBuilder.a("send_invitation", if (image.isShouldInvite) "1" else "0")

        // Each memo sends its text, plus only the first image memo id when it has any; further
        // image memos are not sent.
        memos.forEach { memo ->
            multipartBuilder.a("memos[][text]", memo.text)
            if (memo.imageMemos.isNotEmpty()) {
                multipartBuilder.a(
                    "memos[][image_memo_candidate_ids]",
                    memo.imageMemos[0].id.toString()
                )
            }
        }
        return multipartBuilder.d()
    }
}
