/*
 * Checks ConcatenatedList, which presents several ItemLists as one: size and iteration across the
 * parts, failure past the end, and change events from a later part shifted by the sizes of the
 * parts before it. The last test checks InsertedList, which places each insertion's item among a
 * source list's items.
 */
package app.items

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class ConcatenatedListTest {
    /**
     * A list with fixed items whose changes come only from the subject, so a test can push events
     * by hand.
     */
    private class Fixed(private val items: List<String>) : ItemList<String> {
        val subject = PublishSubject.create<ItemList.Change>()
        override fun changes(): Observable<ItemList.Change> = subject
        override fun get(index: Int) = items[index]
        override val size get() = items.size
        override fun iterator(): Iterator<String> = ItemIterator(this)
    }

    @Test
    fun readsAcrossListsAndSkipsEmptyOnes() {
        // The empty middle list adds nothing, so the size is 2 + 0 + 3 = 5.
        val list = ConcatenatedList(listOf(Fixed(listOf("a", "b")), Fixed(emptyList()), Fixed(listOf("c", "d", "e"))))
        assertEquals(5, list.size)
        assertEquals(listOf("a", "b", "c", "d", "e"), list.toList())
    }

    @Test(expected = IllegalStateException::class)
    fun indexPastTheEndThrows() {
        // Index 1 is past the end of a one-item list; the combined list throws
        // IllegalStateException rather than IndexOutOfBoundsException.
        ConcatenatedList(listOf(Fixed(listOf("a")))).get(1)
    }

    @Test
    fun changesOfALaterListAreShiftedByTheSizesBeforeIt() {
        val second = Fixed(listOf("c", "d", "e"))
        val list = ConcatenatedList(listOf(Fixed(listOf("a", "b")), second))
        val seen = list.changes().test()
        // The second list starts after 2 items, so its move from 1 to 2 becomes 3 to 4, and its
        // insert of 0..1 becomes 2..3.
        second.subject.onNext(ItemList.Change.ItemMoved(1, 2))
        second.subject.onNext(ItemList.Change.ItemRangeInserted(0..1))
        seen.assertValues(ItemList.Change.ItemMoved(3, 4), ItemList.Change.ItemRangeInserted(2..3))
    }

    @Test
    fun insertedListPlacesItemsAtTheirCombinedPositions() {
        val source = Fixed(listOf("a", "b", "c"))
        val insertions = object : ItemList<InsertedList.Insertion<String>> {
            // Insertion indexes are positions in the combined list: X at 1 lands after a, and Y at
            // 3 lands after b.
            val items = listOf(InsertedList.Insertion(1, "X"), InsertedList.Insertion(3, "Y"))
            override fun changes(): Observable<ItemList.Change> = Observable.never()
            override fun get(index: Int) = items[index]
            override val size get() = items.size
            override fun iterator(): Iterator<InsertedList.Insertion<String>> = ItemIterator(this)
        }
        assertEquals(listOf("a", "X", "b", "Y", "c"), InsertedList(source, insertions).toList())
    }
}
