/*
 * Builds FenraBexPreviewList from stubs. Messages is a fixed ItemList with a chosen change stream,
 * and Previews is a PreviewRepository that only answers preview states by message text and room id
 * updates. The first test reads the paired states, the second checks which updates become changes,
 * and the third tests ObservableValueList alone.
 */
package app.chat

import app.chat.room2.PreviewRepository
import app.chat4.ChatMessageFenraBexPreviewData
import app.chat4.ChatMessageFenraBexPreviewRelatedPerson
import app.chat4.FenraBexPreviewDataState
import app.chat4.FenraBexPreviewState
import app.chat4.MessageId
import app.items.ItemIterator
import app.items.ItemList
import app.items.ObservableValueList
import app.model.MessageRecord
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.user.UserIcon
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The chat room's message list pairs each message with its hiring preview state, and reports a
 * preview update of its own room (not of others) as a change; the room header's zero-or-one list
 * turns value appearances into insert/change/remove of position 0.
 */
class FenraBexPreviewListTest {
    private val roomId = RoomId(7L)

    init {
        // preview changes are handed to the main thread, here (no Android looper) the test's own
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * A fixed list: get and size read items, and changes come from the given stream, so a test
     * controls message changes directly.
     */
    private class Messages(val items: List<MessageRecord>, val changes: Observable<ItemList.Change>) : ItemList<MessageRecord> {
        override fun changes() = changes
        override fun get(index: Int) = items[index]
        override val size get() = items.size
        override fun iterator(): Iterator<MessageRecord> = ItemIterator(this)
    }

    /**
     * States are keyed by the message id string. register, loadPreview and removeRoom do nothing,
     * so preview states come only from the map.
     */
    private class Previews(val states: Map<String, FenraBexPreviewDataState>, val rooms: Flowable<RoomId>) : PreviewRepository {
        override fun register(roomId: RoomId, messageId: MessageId) = Unit
        override fun loadPreview(messageId: MessageId, fenraBexId: FenraBexId?) = Unit
        override fun observeRoomIds() = rooms
        override fun removeRoom(roomId: RoomId) = Unit
        /**
         * A message with no entry gets null, which the list shows as NoPreview (message a below).
         */
        override fun getPreviewStatus(messageId: MessageId) = states[messageId.id]
    }

    /**
     * Sets text to the given id, which is what the states map is keyed by here; reaction only
     * gives the record some body text.
     */
    private fun message(id: String) = MessageRecord().apply { text = id; reaction = "body of $id" }

    @Test
    fun pairsEachMessageWithItsPreviewState() {
        // Five related people, p1 to p5.
        val people = (1..5).map { ChatMessageFenraBexPreviewRelatedPerson(UserIcon.NoImage, "p$it") }
        val data = ChatMessageFenraBexPreviewData("https://e.net/c/1/requirements/2", "Engineer", null, "Tokyo", null, people, true)
        val list = FenraBexPreviewList(
            roomId,
            Messages(listOf(message("a"), message("b"), message("c")), Observable.never()),
            Previews(mapOf("b" to FenraBexPreviewDataState.Loading, "c" to FenraBexPreviewDataState.Loaded(data)), Flowable.never()),
        )

        assertEquals(3, list.size)
        assertEquals(FenraBexPreviewState.NoPreview, list[0].second)
        assertEquals(FenraBexPreviewState.Loading, list[1].second)
        val preview = (list[2].second as FenraBexPreviewState.Loaded).fenraBexPreview
        assertEquals("Engineer", preview.title)
        assertEquals(null, preview.coverImage)
        // Only the first three people are listed by name; the other 5 - 3 = 2 are counted in the
        // +2 text.
        assertEquals(listOf("p1", "p2", "p3"), preview.relatedPersonPreviews.map { it.name })
        assertEquals("+2", preview.otherRelatedPersonCountText?.let { (it as app.display.DisplayText.Raw).value })
        assertEquals(true, preview.showOpenDetailButton)
    }

    @Test
    fun previewUpdatesOfThisRoomOnlyAreChanges() {
        val messageChanges = PublishSubject.create<ItemList.Change>()
        val rooms = PublishSubject.create<RoomId>()
        // BUFFER keeps every room id the subject emits for the Flowable.
        val list = FenraBexPreviewList(roomId, Messages(emptyList(), messageChanges), Previews(emptyMap(), rooms.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER)))
        val seen = list.observeChanges().test()

        // Room 8 is another room, so it yields no change.
        rooms.onNext(RoomId(8L))
        messageChanges.onNext(ItemList.Change.ItemInserted(0))
        // The update for this room comes out as Unchanged, after the message insert has passed
        // through as it is.
        rooms.onNext(roomId)

        seen.assertValues(ItemList.Change.ItemInserted(0), ItemList.Change.Unchanged)
    }

    @Test
    fun optionalValueListReportsPositionZero() {
        val values = PublishSubject.create<Option<String>>()
        // A zero-or-one list driven by Option values.
        val list = ObservableValueList(values)
        val seen = list.changes().test()

        values.onNext(Some("header"))
        values.onNext(Some("header 2"))
        values.onNext(None)
        values.onNext(None)

        // Some after empty inserts 0, Some after Some changes 0, None after Some removes 0, and
        // the second None gives nothing.
        seen.assertValues(ItemList.Change.ItemInserted(0), ItemList.Change.ItemChanged(0), ItemList.Change.ItemRemoved(0))
        // After the last None the list is empty.
        assertEquals(0, list.size)
    }
}
