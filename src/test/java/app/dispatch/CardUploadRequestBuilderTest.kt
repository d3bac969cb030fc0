/*
 * Builds the multipart body for an OCR-backed card with CardUploadRequestBuilder and compares
 * every form part's name and text value, in order, with the expected list.
 */
package app.dispatch

import app.sqlite.CaptureMode
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import net.dorviria.domain.memo.ZalmeVoDraft
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scan.ImageCompressConfig
import scan.ScanImage

/**
 * The friend-card registration body (SendFriendCardUseCase -> FriendCardApi.createFriendCard) for a
 * card whose OCR result is on the server: the OCR id instead of an image, then the fields in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CardUploadRequestBuilderTest {

    /**
     * Takes for granted that every part carries a Content-Disposition header; the regex pulls out
     * the quoted form name, and the body is read back as UTF-8 text.
     */
    private fun fields(body: okhttp3.MultipartBody): List<Pair<String, String>> = body.parts.map { part ->
        val disposition = part.headers!!["Content-Disposition"]!!
        val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
        name to Buffer().also { part.body.writeTo(it) }.readUtf8()
    }

    @Test
    fun ocrCardSendsItsIdTagsMemosAndFlags() {
        // No image part is expected, so these compression settings leave no trace in the body.
        val config = ImageCompressConfig(ImageCompressConfig.CompressType.JPEG, 80, 1200)
        // isFullEntry true and shouldInvite false are expected as "1" and "0".
        val image = ScanImage.OCR(OcrId(42), config, null, isFullEntry = true, shouldInvite = false)
        val builder = CardUploadRequestBuilder(image, CaptureMode.SHOT)
        // Each tag id becomes its own repeated "tags[][id]" part, in list order.
        builder.tags = listOf(LabelId(3), LabelId(7))
        builder.contactDatetimeFrom = "2024/05/01"
        // Only the memo text and candidate id 9 are expected; the draft's local path is not sent.
        builder.memos = listOf(
            MemoDraft(text = "met at fair", imageMemos = listOf(ZalmeVoDraft(ZalmeVoCandidateId(9), "/tmp/m.jpg")))
        )

        // Comparing lists also fixes the part order, so any reordering in the builder's output
        // fails here.
        assertEquals(
            listOf(
                "ocr_result_card_id" to "42",
                "contact[contact_datetime_from]" to "2024/05/01",
                "source" to "8",
                "tags[][id]" to "3",
                "tags[][id]" to "7",
                "is_full_entry" to "1",
                "send_invitation" to "0",
                "memos[][text]" to "met at fair",
                "memos[][image_memo_candidate_ids]" to "9",
            ),
            fields(builder.buildRequestBody())
        )
    }
}
