/*
 * Presents one list built from a CollaboratablePeopleRecommendationStore followed by another
 * contact list, delegating reads and change events to a ConcatenatedList over both. Selectability
 * follows the second list alone. The reported size drops to zero whenever that list is empty, even
 * if the store has entries.
 */
package app.contacts2

import app.contacts.ContactList
import app.contacts.ContactListItem
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList

class CombinedPeopleRecommendations(
    private val recommendations: ContactList,
    collaboratablePeopleRecommendationStore: CollaboratablePeopleRecommendationStore
) : ContactList {

    private val mergedList = ConcatenatedList(listOf(
        collaboratablePeopleRecommendationStore, recommendations
    ))

    override fun isSelectable(): Boolean =
        recommendations.isSelectable()

    // Recommendations are only shown while there are other people to recommend
    override val size: Int
        get() = if (recommendations.size > 0) mergedList.size else 0

    override fun get(index: Int): ContactListItem {
        return mergedList.get(index)
    }

    override fun iterator(): Iterator<ContactListItem> {
        return ItemIterator(this)
    }

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        return mergedList.changes()
    }
}
