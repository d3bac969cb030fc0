/*
 * Supplies a list of section titles and friend cards, and keeps the chosen time filter and the
 * selected card ids in preferences. Construction restores both from preferences and builds the
 * list; changeMode rebuilds the list, selects every card shown and tells subscribers through
 * changes(). Every CardItem gets a reference to the same selectedIds set, so edits to that set
 * show through each item's selections.
 */
package feed2

import feed2.FeedItem.CardItem
import feed2.FeedItem.SectionTitleItem
import app.util.parseJson as fromJson
import time.range.TimeRange as CheckListFilterMode
import app.items.ItemIterator
import app.items.ItemList
import app.items.ItemList.Change
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PersonDao
import app.preferences.AppPreferences
import app.preferences.SharedKey
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import java.util.Calendar
import java.util.Date

class FeedLoader(
  private val personDao: PersonDao,
  val sharedPreferences: AppPreferences,
) : ItemList<FeedItem> {

  val selectedIds: MutableSet<Long>

  private var items: List<FeedItem>

  /**
   * selectedIds must be assigned before the list is built, because every CardItem created there
   * captures it; a missing or unparsable stored value gives an empty set.
   */
  init {
    val tmp = sharedPreferences.getString(SharedKey.SHARED_KEY_CHECK_FRIEND_LIST, "")
      .fromJson(sharedPreferences.gson, Array<Long>::class.java).orEmpty()
    selectedIds = tmp.toMutableSet()
    items = filterByMode(CheckListFilterMode.valueOf(sharedPreferences.cardCheckListFilterMode))
  }

  val updateSubject = PublishRelay.create<Change>()

  override fun changes(): Observable<Change> {
    return updateSubject.hide()
  }

  fun loadSectionedCards(): List<FeedItem> {
    val cards = personDao.loadAllPerson(Card.CardKind.Friend, PersonDao.OrderBy.EXCHANGE, false)
    return cards.flatMap { pair ->
      val sectionTitleItem = listOf(SectionTitleItem(pair.partitionName, pair.contentList[0].exchangeTimeMillis))
      val cardItems = pair.contentList.map { card ->
        CardItem(card, card.exchangeTimeMillis, selectedIds)
      }
      sectionTitleItem + cardItems
    }
  }

  fun filterByMode(mode: CheckListFilterMode) = when (mode) {
    CheckListFilterMode.ALL -> loadSectionedCards()
    // Titles and cards are filtered alike, so a title stays only when its first card's exchange
    // time is after oneYearAgo.
    CheckListFilterMode.ONE_YEAR -> loadSectionedCards().filter { Date(it.timestamp).after(oneYearAgo) }
  }

  fun changeMode(mode: CheckListFilterMode) {
    sharedPreferences.cardCheckListFilterMode = mode.name
    items = filterByMode(mode)
    // A mode switch replaces any earlier selection with all cards now shown, and saves it before
    // emitting.
    selectedIds.clear()
    selectedIds.addAll(items.filterIsInstance<CardItem>().map { it.card.firstCard.cardId })
    sharedPreferences.setCheckFriendList(selectedIds.toTypedArray())
    updateSubject.accept(Change.Unchanged)
  }

  companion object {
    val oneYearAgo =
      Calendar.getInstance()
        .also { it.add(Calendar.YEAR, -1) }
        .timeInMillis
        .let(::Date)
  }

  override val size: Int
    get() = items.size

  override operator fun get(position: Int): FeedItem = items[position]

  override fun iterator(): Iterator<FeedItem> = ItemIterator(this)
}
