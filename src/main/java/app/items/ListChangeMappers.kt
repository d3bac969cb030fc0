package app.items

import io.reactivex.rxjava3.functions.Function

/** Maps of the lists' change streams. */
object ListChangeMappers {

    /**
     * A list whose size follows a recount (the new count) reports the whole list as possibly
     * changed: no position is known.
     */
    @JvmField
    val fromCount: Function<Int, ItemList.Change> = Function { ItemList.Change.Unchanged }
}
