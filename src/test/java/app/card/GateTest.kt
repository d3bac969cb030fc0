/*
 * Checks gate, which turns a stream of shown flags into list changes at position 0, starting from
 * the initial state it is given.
 */
package app.card

import app.items.ItemList
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class GateTest {
    @Test
    fun showingAndHidingTheRowInsertsAndRemovesRowZero() {
        val shown = PublishSubject.create<Boolean>()
        val changes = gate(shown, false).test()
        shown.onNext(false)
        shown.onNext(true)
        shown.onNext(true)
        shown.onNext(false)
        // Repeated values give nothing: the false after initial false and the second true are
        // dropped, leaving one insert and one remove.
        changes.assertValues(ItemList.Change.ItemInserted(0), ItemList.Change.ItemRemoved(0))
    }

    @Test
    fun startsFromTheInitialState() {
        val shown = PublishSubject.create<Boolean>()
        val changes = gate(shown, true).test()
        shown.onNext(false)
        // With initial true, the first false removes row 0 at once.
        assertEquals(listOf<ItemList.Change>(ItemList.Change.ItemRemoved(0)), changes.values())
    }
}
