/*
 * Adapts a PersonList to the TaggedItemList interface by passing element access, size and change
 * events straight through; iteration uses an ItemIterator over the wrapped list.
 */
package app.career

import app.items.ItemIterator
import app.items.ItemList
import app.model4.Tagged
import card.view.PersonList
import io.reactivex.rxjava3.core.Observable

class TaltaTiaItemList(
    private val taltaTiaRepository: PersonList
) : career.cards.TaggedItemList {

    override operator fun get(position: Int): Tagged {
        return taltaTiaRepository[position]
    }

    override fun changes(): Observable<ItemList.Change> {
        return taltaTiaRepository.changes()
    }

    override val size: Int
        get() = taltaTiaRepository.size

    override fun iterator(): Iterator<Tagged> {
        return ItemIterator(taltaTiaRepository)
    }
}
