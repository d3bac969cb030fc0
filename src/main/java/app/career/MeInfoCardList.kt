package app.career

import app.items.ItemIterator
import app.items.ItemList
import app.rx.ObservableRefCount
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import app.display.DisplayDepartmentTitle
import career.cards.CardListItem
import career.cards.TaltaTiaStore2
import app.taltatia.TaltaTiaItem
import app.core.sd.LazyFactory
import card.view.CardRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the card list built from the repository and reports each rebuild as a Changed event.
 */
@Suppress("UNCHECKED_CAST")
class MeInfoCardList(meInfoRepository: CardRepository) : TaltaTiaStore2 {

    var items: List<CardListItem> = listOf()
    val changeStream: ObservableRefCount<ItemList.Change> =
            meInfoRepository.cards()
                    .map { cards: List<Card> -> cards.map { toCardItem(it) } }
                    .doOnNext { items = it }
                    .map { ItemList.Change.Changed }
                    .cast(ItemList.Change::class.java)
                    .share() as ObservableRefCount<ItemList.Change>

    fun toCardItem(card: Card): CardListItem.TaltaTiaItemContent.NonDraggableContent = run {
        val id = CardId(card.id)

        val url = card.imageUrl
        // A blank URL, including one of only spaces, maps to NoImage instead of a Url image.
        val companyIcon = if (url.isBlank()) CardImage.NoImage else CardImage.Url(url)
        val userName = card.name
        val departmentTitle = DisplayDepartmentTitle(card.department, card.title, 4)
        val entryStatus = card.entryStatus
        val workingTermFrom = LazyFactory.dateFrom(card)
        val workingTermTo = LazyFactory.dateTo(card)
        val completeProfileVisibility = card.completeProfileVisibility
        val personId = card.personId

        CardListItem.TaltaTiaItemContent.NonDraggableContent(
                TaltaTiaItem(id, companyIcon, userName, departmentTitle, entryStatus, workingTermFrom, workingTermTo, completeProfileVisibility, personId))
    }

    /**
     * Throws IndexOutOfBoundsException when i is not below size.
     */
    override fun get(i: Int): CardListItem = items[i]
    override val size: Int
        get() = items.size

    override fun changes(): Observable<ItemList.Change> = changeStream
    override fun iterator(): Iterator<CardListItem> = ItemIterator(this)
}
