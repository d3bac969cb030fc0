/*
 * Drives HiringRequirementPreviewLoader.loadHistory with a stubbed requirement-loading use case
 * and a PreviewRepository that records its register and loadPreview calls. The message is
 * registered first, then its preview is loaded with the requirement id from the use case's result,
 * or with a null id when the use case fails. In both cases the returned Single emits Unit.
 */
package hiring

import app.chat.room2.PreviewRepository
import app.chat4.MessageId
import app.dispatch5.ScreenStateDispatcher
import app.webview.RequestDelayer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The preview of a message linking a requirement: registered as loading first, then filled from the
 * loaded requirement, or from the message's own URL preview when the requirement cannot be loaded.
 */
class HiringRequirementPreviewLoaderTest {
    private val dispatcher = ScreenStateDispatcher(RequestDelayer())
    private val roomId = RoomId(7L)
    private val messageId = MessageId("m1")
    private val url = PublishedRequirementUrl("https://example.net/c/42/requirements/abc")

    /**
     * Only register and loadPreview are recorded, as strings holding the ids' raw values; the
     * other members do nothing.
     */
    private class RecordingPreviews : PreviewRepository {
        val calls = mutableListOf<String>()
        override fun register(roomId: RoomId, messageId: MessageId) { calls += "register ${roomId.value} ${messageId.id}" }
        override fun loadPreview(messageId: MessageId, fenraBexId: FenraBexId?) { calls += "load ${messageId.id} ${fenraBexId?.value}" }
        override fun observeRoomIds(): Flowable<RoomId> = Flowable.empty()
        override fun removeRoom(roomId: RoomId) {}
        override fun getPreviewStatus(messageId: MessageId): app.chat4.FenraBexPreviewDataState? = null
    }

    /**
     * The stub answers every URL with the given Single and uses the test's dispatcher as its
     * scope.
     */
    private fun loader(result: Single<LoadFenraBexWithUrlUseCase.Result>) = object : LoadFenraBexWithUrlUseCase {
        override val scope = dispatcher
        override fun getSingle(arg: PublishedRequirementUrl) = result
    }

    @Test
    fun aLoadedRequirementFillsThePreview() {
        val previews = RecordingPreviews()
        val result = LoadFenraBexWithUrlUseCase.Result(CompanyId("42"), FenraBexId(9L))
        HiringRequirementPreviewLoader(dispatcher, loader(Single.just(result)), previews)
            .loadHistory(roomId, messageId, url).test().assertValue(Unit)
        assertEquals(listOf("register 7 m1", "load m1 9"), previews.calls)
    }

    @Test
    fun aFailedLoadFallsBackToTheMessagePreviewWithoutFailing() {
        val previews = RecordingPreviews()
        // A NotFound error becomes a preview load with a null requirement id instead of an error
        // downstream.
        HiringRequirementPreviewLoader(dispatcher, loader(Single.error(LoadFenraBexWithUrlUseCase.NotFound)), previews)
            .loadHistory(roomId, messageId, url).test().assertValue(Unit)
        assertEquals(listOf("register 7 m1", "load m1 null"), previews.calls)
    }
}
