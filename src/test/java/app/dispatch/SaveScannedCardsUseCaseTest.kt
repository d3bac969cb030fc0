/*
 * Runs SaveScannedCardsUseCase end to end, with an OkHttp interceptor answering every request
 * locally, a dynamic proxy for the Realm provider and hand-written fakes for the draft slots, so
 * every side effect lands in a local list or counter. The one card goes out as a multipart POST,
 * the interceptor always answers with a fixed friend-card JSON body, and the fakes record what the
 * use case hands to the card factory and which drafts it clears. One fake checks that clearing
 * runs on the main looper, so the test keeps draining that looper while it waits for the Single to
 * finish.
 */
package app.dispatch

import android.os.Looper
import api.client.ApiProvider
import api.client.ErrorHandler
import api.client.FriendCardApi
import api.client.OcrResultCardApi
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.model.Session
import app.model5.RealmProvider
import app.person2.CardIdFactory
import app.person2.LabelsAndDateUpdater
import app.person4.PersonDetailSyncer
import app.webview.RequestDelayer
import captureconfig.CaptureSettings
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import core.option.Option
import core.option.Some
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import net.dorviria.domain.card.CardId
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.memo.MemoDraft
import ocr.OcrDataStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import scan.DateSlot
import scan.ImageCompressConfig
import scan.LabelSelection
import scan.MemoDraftSlot
import scan.MemoDraftStore

/**
 * A quick-scanned card not linked to an Eight user is registered as a friend card by its OCR id;
 * the card is stored with the draft's date and labels, its OCR row deleted and the drafts cleared
 * (on the main thread).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SaveScannedCardsUseCaseTest {

    /**
     * Does nothing with what the ApiProviders report, so the test's result rests on the assertions
     * alone.
     */
    private val noErrors = object : ErrorHandler {
        override fun onError(throwable: Throwable) {}
    }

    @Test
    fun registersAnUnlinkedCardByItsOcrIdAndClearsTheDrafts() {
        // Each entry pairs a request's encoded path with its multipart body as UTF-8 text, so the
        // assertions can check both the endpoint and the form fields.
        val requests = mutableListOf<Pair<String, String>>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val body = Buffer().also { (chain.request().body as MultipartBody).writeTo(it) }.readUtf8()
            requests += chain.request().url.encodedPath to body
            // Every request gets the same 200 answer with friend_card id 5, the same id the card
            // factory below returns.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"friend_card":{"id":5}}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The callback executor runs each Retrofit callback inline on the calling thread instead
        // of posting it to the main looper. A new builder is made for each ApiProvider, but both
        // use the one recording client.
        fun builder() = Retrofit.Builder().baseUrl("http://localhost/").client(client).callbackExecutor { it.run() }
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))

        // Counts writeTransaction calls; one card should cause exactly one write.
        var writes = 0
        // The proxy answers only the two RealmProvider methods this path uses: readQuery always
        // yields a session for user 7, and writeTransaction only counts and never runs its
        // argument. Any other method throws, so a new dependency shows up at once.
        val realm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RealmProvider::class.java)) { _, m, _ ->
            when (m.name) {
                "readQuery" -> Session(userId = 7L)
                "writeTransaction" -> { writes++; Unit }
                else -> error("not used: ${m.name}")
            }
        } as RealmProvider
        // Only compress answers, with a fixed JPEG config. Every other KeyPackageSource method
        // returns null, which would throw for a primitive return type.
        val keys = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeyPackageSource::class.java)) { _, m, _ ->
            if (m.name == "compress") ImageCompressConfig(ImageCompressConfig.CompressType.JPEG, 90, 1000) else null
        } as KeyPackageSource

        // Records the date and label ids the factory receives, once per created card.
        val stored = mutableListOf<Pair<Option<out Date>, Option<out List<LabelId>>>>()
        // Serves the unlinked card: it records its inputs and always returns card id 5.
        val cards = object : CardIdFactory {
            override fun create(cardNode: JsonNode, scannedGeneratedAt: Option<Date>, cardLabelIds: Option<List<LabelId>>): CardId {
                stored += scannedGeneratedAt to cardLabelIds
                return CardId(5L)
            }
        }
        // The linked-card path must not run here; if it does, the throw fails the Single.
        val linked = object : LabelsAndDateUpdater {
            override fun update(cardJson: JsonNode, labelIds: List<LabelId>?, scannedGeneratedAt: Date) = error("not linked")
        }
        // Each fake's clear or reset appends its own tag, so the list shows both which drafts were
        // cleared and in what order.
        val cleared = mutableListOf<String>()
        val labels = object : LabelSelection {
            override fun set(labelIds: List<LabelId>) {}
            // The one selected label, 3, must reach the card factory.
            override fun get(): List<LabelId> = listOf(LabelId(3L))
            override fun clear() { cleared += "labels" }
        }
        val date = Date(0L)
        val dateSlot = object : DateSlot {
            override fun set(date: Date) {}
            override fun get(): Date = date
            override fun reset() { cleared += "date" }
        }
        // The text of this memo draft must appear in the posted multipart body.
        val textMemo = object : MemoDraftSlot {
            override fun set(memoDraft: MemoDraft) {}
            override fun clear() { cleared += "text" }
            override fun get(): MemoDraft = MemoDraft(text = "met at the fair")
        }
        // No image memos exist, so get throws for any index.
        val imageMemos = object : MemoDraftStore {
            override fun add(memoDraft: MemoDraft) {}
            override fun getAll(): List<MemoDraft> = emptyList()
            override fun replaceAll(memoDrafts: List<MemoDraft>) {}
            // The looper check fails the test if the image drafts are cleared off the main thread.
            override fun clear() { cleared += "images"; assertEquals(Looper.getMainLooper(), Looper.myLooper()) }
            override fun get(index: Int): MemoDraft = error("empty")
            override fun remove(memoDraft: MemoDraft) {}
        }
        // getSingle never calls the person syncer; it is built without its (database) dependencies.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without running any constructor, so its fields stay
        // null or zero, and any method that touches them would throw.
        val syncer = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, PersonDetailSyncer::class.java) as PersonDetailSyncer

        // Arguments follow the constructor's order. One card with OCR id 7 is saved as a full
        // entry. The observer is polled in 10 ms steps, and the main looper is idled between polls
        // so that work posted to it, such as the clearing, can run. Without that, the Single would
        // not finish.
        SaveScannedCardsUseCase(
            UseCaseDispatcher(RequestDelayer()),
            ApiProvider(builder(), FriendCardApi::class.java, noErrors),
            ApiProvider(builder(), OcrResultCardApi::class.java, noErrors),
            syncer, CaptureSettings(keys), OcrDataStore(realm), cards, linked, labels, imageMemos, textMemo, dateSlot
        ).getSingle(listOf(SaveScannedCardsUseCase.CardInfo(OcrId(7L), isFullEntry = true))).test()
            .apply { while (!await(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle() }.assertComplete()

        // One card gives exactly one request.
        assertEquals(1, requests.size)
        assertEquals("/friend_cards.json", requests[0].first)
        // The card is sent under the ocr_result_card_id form field, not as a card id.
        assertTrue(requests[0].second.contains("name=\"ocr_result_card_id\""))
        assertTrue(requests[0].second.contains("met at the fair"))
        // The draft date and the selected labels both reach the factory wrapped in Some.
        assertEquals(listOf(Some(date) to Some(listOf(LabelId(3L)))), stored)
        assertEquals(1, writes)
        assertEquals(listOf("labels", "date", "text", "images"), cleared)
    }
}
