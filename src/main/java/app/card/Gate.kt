package app.card

import app.items.ItemList
import io.reactivex.rxjava3.core.Observable

/**
 * Turns the shown/hidden state of a one-row list into row changes: hidden to shown inserts row 0,
 * shown to hidden removes it, an unchanged state emits nothing. [initial] is the state at subscribe.
 */
fun gate(shown: Observable<Boolean>, initial: Boolean): Observable<ItemList.Change> =
        shown.startWithItem(initial)
                .buffer(2, 1)
                .filter { it.size != 2 || it[0] != it[1] }
                .map {
                    when {
                        it.size != 2 -> ItemList.Change.Unchanged
                        it[1] -> ItemList.Change.ItemInserted(0)
                        else -> ItemList.Change.ItemRemoved(0)
                    }
                }
