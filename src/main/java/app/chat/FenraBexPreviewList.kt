package app.chat

import app.chat.room2.PreviewRepository
import app.chat.room2.RoomMessageList
import app.chat4.ChatMessageFenraBexPreview
import app.chat4.ChatMessageFenraBexPreviewData
import app.chat4.FenraBexPreviewDataState
import app.chat4.FenraBexPreviewState
import app.chat4.MessageId
import app.display.DisplayText
import app.items.ItemIterator
import app.items.ItemList
import app.model.MessageRecord
import app.model5.RealmProvider
import image.loadable.LoadableImage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import modelext.id
import net.dorviria.domain.chat.RoomId
import net.eightapp.R

/**
 * The messages of one chat room in the room's order, each paired with the state of the hiring
 * requirement preview of its link (HiringRequirementPreviewLoader registers and fills it in the
 * PreviewRepository). A message without a registered preview pairs with NoPreview.
 */
class FenraBexPreviewList(
    private val roomId: RoomId,
    private val messages: ItemList<MessageRecord>,
    private val previewRepository: PreviewRepository,
) : ItemList<Pair<MessageRecord, FenraBexPreviewState>> {

    /**
     * A change of the room's messages, or of a preview of this room; a preview change may touch
     * any message, so it reports the whole list as changed. Previews are registered, loaded and
     * removed on io threads: their changes are handed to the main thread, where the list's adapter follows them.
     */
    private val updates: Observable<ItemList.Change> = Observable.merge(
        messages.changes(),
        previewRepository.observeRoomIds().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == roomId }
            .map<ItemList.Change> { ItemList.Change.Unchanged },
    ).share()

    override fun changes(): Observable<ItemList.Change> = updates

    /** The same changes, for callers that only need to know that the list changed. */
    fun observeChanges(): Observable<ItemList.Change> = updates

    override fun get(index: Int): Pair<MessageRecord, FenraBexPreviewState> {
        val message = messages[index]
        return message to previewStateOf(message)
    }

    override val size: Int
        get() = messages.size

    override fun iterator(): Iterator<Pair<MessageRecord, FenraBexPreviewState>> = ItemIterator(this)

    private fun previewStateOf(message: MessageRecord): FenraBexPreviewState =
        when (val status = previewRepository.getPreviewStatus(MessageId(message.id))) {
            null -> FenraBexPreviewState.NoPreview
            is FenraBexPreviewDataState.Loading -> FenraBexPreviewState.Loading
            is FenraBexPreviewDataState.Loaded -> FenraBexPreviewState.Loaded(status.fenraBexPreview.toPreview())
        }

    /**
     * Display form of the loaded data: the cover falls back to the no-image drawable, at most
     * [MAX_RELATED_PERSONS] related people are shown and the rest are counted ("+N").
     */
    private fun ChatMessageFenraBexPreviewData.toPreview(): ChatMessageFenraBexPreview {
        val others = relatedPersons.size - MAX_RELATED_PERSONS
        return ChatMessageFenraBexPreview(
            fenraBexUrl = fenraBexUrl,
            title = title,
            coverImage = coverImageUrl?.takeIf { it.isNotEmpty() }?.let {
                LoadableImage.LoadableImageImpl(R.drawable.no_image_hiring, R.drawable.no_image_hiring, it)
            },
            location = location,
            annualIncome = annualIncome,
            relatedPersonPreviews = relatedPersons.take(MAX_RELATED_PERSONS),
            otherRelatedPersonCountText = if (others > 0) DisplayText.Raw("+$others") else null,
            showOpenDetailButton = isOpen,
        )
    }

    /**
     * Builds the list of one room from the room's stored messages and the preview repository.
     */
    class FenraBexPreviewFactory(
        private val realmProvider: RealmProvider,
        private val previewRepository: PreviewRepository,
    ) {
        fun create(roomId: RoomId): FenraBexPreviewList =
            FenraBexPreviewList(roomId, RoomMessageList(roomId, realmProvider), previewRepository)
    }

    companion object {
        /** Related people shown by icon and name under a preview. */
        const val MAX_RELATED_PERSONS = 3
    }
}
