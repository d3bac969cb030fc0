@file:JvmName("CardIdSourceContent")
package app.person2

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId

/** The card ids the source takes on (its changes). */
val CardIdSource.content: Observable<CardId>
    get() = observeChanges()
