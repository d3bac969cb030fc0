/*
 * Exposes the repository's people recommendations as a contact list of at most one row. Each
 * emission is mapped into a single PeopleRecommendations item kept in store, and subscribers only
 * receive Unchanged, so they must re-read the list. Because store is assigned inside the shared
 * stream, it only updates while something subscribes to changes(). size is 1 only when the latest
 * recommendation list is non-empty, and get returns that one row whatever position is passed.
 */
package app.contacts2

import app.contacts.ContactListItem
import app.items.ItemIterator
import app.items.ItemList
import app.rx.dispatch.observeOnMainThread
import app.contacts.ContactList
import net.dorviria.domain.user.UserIcon
import recommendation.CollaboratablePeopleRecommendation
import recommendation.CollaboratablePeopleRecommendationRepository

class CollaboratablePeopleRecommendationStore(
  collaboratablePeopleRecommendationRepository: CollaboratablePeopleRecommendationRepository,
) : ContactList {

  // Keeps the latest recommendations and reports every update as a change
  private val updates: io.reactivex.rxjava3.core.Observable<ItemList.Change> =
    collaboratablePeopleRecommendationRepository.read().observeOnMainThread().doOnNext({ store = ContactListItem.PeopleRecommendations(it.map(::toRecommendation)) }).map<ItemList.Change>({ ItemList.Change.Unchanged }).share()

  /**
   * Starts empty, so size is 0 until the repository's first emission reaches a subscriber.
   */
  var store = ContactListItem.PeopleRecommendations(emptyList())

  override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> = updates

  override val size: Int get() = if (store.values.isNotEmpty()) {
    1
  } else {
    0
  }

  override fun get(position: Int): ContactListItem = store

  override fun iterator(): Iterator<ContactListItem> = ItemIterator(this)

  /** The recommendation row itself is never selectable. */
  override fun isSelectable(): Boolean = false

  /**
   * An empty photo URL string becomes UserIcon.NoImage, and any other string becomes a Url icon.
   * The skill tag and people count are copied as they are.
   */
  private fun toRecommendation(value: CollaboratablePeopleRecommendation) = ContactListItem.PeopleRecommendation(
    value.skillTag, value.peopleCount, value.photoUrls.map { if (it.isEmpty()) UserIcon.NoImage else UserIcon.Url(it) })
}
