@file:JvmName("MenuActionsSourceItems")
package app.colleague

import io.reactivex.rxjava3.core.Observable

/** The menu's actions each time they are worked out again (the source's changes). */
val MenuActionsSource.listAll: Observable<List<PersonMenuAction>>
    get() = observeChanges()
