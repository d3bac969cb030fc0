/*
 * Keeps the current card list for a TaltaTiaStore2 view, filled from the card repository's stream.
 * Each emitted card list is turned into non-draggable items, moved to the Android main thread and
 * stored in items, then reported as an Unchanged change, so subscribers read the new list once
 * they are notified. Because the stream is shared, the repository is only observed while changes()
 * has a subscriber, and until then items stays empty.
 */
package app.career

import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import app.display.DisplayDepartmentTitle
import career.cards.CardListItem
import career.cards.TaltaTiaStore2
import app.taltatia.TaltaTiaItem
import card.view.CardRepository
import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
class MeInfoCardList(meInfoRepository: CardRepository) : TaltaTiaStore2 {

    var items: List<CardListItem> = listOf()
    val changeStream: ObservableRefCount<ItemList.Change> =
            meInfoRepository.observeCards()
                    .map { cards: List<Card> -> cards.map { toCardItem(it) } }
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext { items = it }
                    .map { ItemList.Change.Unchanged }
                    .cast(ItemList.Change::class.java)
                    .share() as ObservableRefCount<ItemList.Change>

    /**
     * Copies the card fields into a TaltaTiaItem and wraps the id as CardId. A blank imageUrl,
     * such as "" or only spaces, gives CardImage.NoImage instead of a Url image.
     */
    fun toCardItem(card: Card): CardListItem.TaltaTiaItemContent.NonDraggableContent = run {
        val id = CardId(card.cardId)

        val url = card.imageUrl
        val companyIcon = if (url.isBlank()) CardImage.NoImage else CardImage.Url(url)
        val userName = card.companyName
        val departmentTitle = DisplayDepartmentTitle(card.department, card.title)
        val entryStatus = card.entryStatus
        val workingTermFrom = card.workingTermFrom()
        val workingTermTo = card.workingTermTo()
        val completeProfileVisibility = card.isPrimary
        val personId = card.jobStatus

        CardListItem.TaltaTiaItemContent.NonDraggableContent(
                TaltaTiaItem(id, companyIcon, userName, departmentTitle, entryStatus, workingTermFrom, workingTermTo, completeProfileVisibility, personId))
    }

    /**
     * Reads the latest items, so an index at or past size throws IndexOutOfBoundsException.
     */
    override fun get(i: Int): CardListItem = items[i]
    override val size: Int
        get() = items.size

    override fun changes(): Observable<ItemList.Change> = changeStream
    override fun iterator(): Iterator<CardListItem> = ItemIterator(this)
}
