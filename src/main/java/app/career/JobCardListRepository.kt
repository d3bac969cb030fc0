/*
 * Builds the ordered job-card list: current jobs first, then past jobs, each group ordered by its
 * own CardList. Card updates from the repository refresh allJobs, and moves in either CardList
 * become ItemMoved changes; both streams merge into sharedUpdates, which rebuilds currentJobs on
 * every event before passing the change on. get and size read currentJobs, so they show the state
 * after the last event processed while changes() has a subscriber.
 */
package app.career

import app.taltatia.TaltaTiaItem
import app.display.DisplayDepartmentTitle
import app.items.ItemIterator
import app.items.ItemList
import app.profile.card.JobType
import app.rx.dispatch.adaptedForView
import app.rx.dispatch.logInfo
import card.view.CardRepository
import career.cards.CardList
import career.cards.CardListItem
import career.cards.TaltaTiaStore2
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import io.reactivex.rxjava3.core.Observable

class JobCardListRepository(
        private val cardIdRepository: CardList,
        private val pastJobCardIdRepository: CardList,
        meInfoRepository: CardRepository
) : TaltaTiaStore2 {

    /**
     * Holds the whole visible list, ordered current jobs followed by pastJobs.
     */
    private var currentJobs: List<CardListItem> = listOf()
    /**
     * Kept apart so that past-job moves can be offset by the number of current jobs ahead of them.
     */
    private var pastJobs: List<CardListItem.TaltaTiaItemContent> = listOf()
    /**
     * Every card from the repository as a list item, unordered and unfiltered; each rebuild starts
     * from it.
     */
    private var allJobs: List<CardListItem.TaltaTiaItemContent> = listOf()

    private val jobsFlow: Observable<ItemList.Change>

    init {
        // A card update is reported only as Unchanged; the list itself is rebuilt in the doOnNext
        // of sharedUpdates.
        jobsFlow = meInfoRepository.observeCards().map { cards ->
            cards.map {
                it.toJobItem()
            }
        }.logInfo()
            .doOnNext { jobs -> allJobs = jobs }
            .map<ItemList.Change> { ItemList.Change.Unchanged }
    }

    private val pastJobUpdates: Observable<ItemList.Change> = Observable.merge(
            cardIdRepository.moves().map<ItemList.Change> { ItemList.Change.ItemMoved(it.from, it.to) },
            pastJobCardIdRepository.moves().map<ItemList.Change> { ItemList.Change.ItemMoved(it.from, it.to).offsetBy(size - pastJobs.size) })
            .logInfo()

    private val sharedUpdates: Observable<ItemList.Change>

    /**
     * This block must come after jobsFlow and pastJobUpdates, since initializers run top to bottom
     * and both are read here; share lets all subscribers of changes() use one upstream, so each
     * event triggers one rebuild.
     */
    init {
        // Every card update or move rebuilds the visible list: the current jobs in the order of
        // cardIdRepository, then the past jobs in the order of pastJobCardIdRepository.
        sharedUpdates = Observable.merge(jobsFlow, pastJobUpdates)
            .doOnNext {
                // CURRENT_JOB cards form the first group, and every other status counts as past.
                val (current, past) = allJobs.partition { it.taltaTiaItem.jobStatus == JobType.CURRENT_JOB }
                pastJobs = filterJobsByIds(past, pastJobCardIdRepository.cards)
                currentJobs = filterJobsByIds(current, cardIdRepository.cards) + pastJobs
            }
            .share()
    }

    /**
     * When adaptedForView hands index 0, the change is replaced by Unchanged; any other index
     * passes the change through as it is.
     */
    override fun changes(): Observable<ItemList.Change> {
        return sharedUpdates
            .adaptedForView { change, index ->
                when (index) {
                    0 -> ItemList.Change.Unchanged
                    else -> change
                }
            }
            .hide()
    }

    override fun get(position: Int): CardListItem {
        return currentJobs[position]
    }

    override val size: Int
        get() = currentJobs.size

    /**
     * Orders the items by the id list, dropping ids with no matching item and items whose id is
     * absent, e.g. items [A, B, C] with ids [C, X, A] give [C, A]; an empty id list returns the
     * items unchanged, and a repeated id repeats its item.
     */
    private fun filterJobsByIds(
        targetFroms: List<CardListItem.TaltaTiaItemContent>,
        targetTos: List<CardId>
    ): List<CardListItem.TaltaTiaItemContent> {
        var targets = targetFroms
        if (targetTos.isNotEmpty()) {
            targets = targetTos.mapNotNull { id ->
                targets.firstOrNull { target ->
                    target.taltaTiaItem.cardId == id
                }
            }
        }
        return targets
    }

    override fun iterator(): Iterator<CardListItem> {
        return ItemIterator(this)
    }

    /**
     * A blank image URL becomes NoImage rather than an empty Url, and the item is wrapped as
     * draggable content.
     */
    fun Card.toJobItem(): CardListItem.TaltaTiaItemContent.DraggableContent {
        return TaltaTiaItem(
                CardId(cardId),
                if (imageUrl.isBlank()) {
                    CardImage.NoImage
                } else {
                    CardImage.Url(imageUrl)
                },
                companyName,
                DisplayDepartmentTitle(department, title),
                entryStatus,
                workingTermFrom(),
                workingTermTo(),
                isPrimary,
                this.jobStatus).let {
            CardListItem.TaltaTiaItemContent.DraggableContent(
                    it
            )
        }
    }
}
