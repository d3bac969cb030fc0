/*
 * Tracks a person's first card id: change events from the card data source trigger a re-read on a
 * new thread, and each id found is both emitted and cached for synchronous reads.
 */
package app.person6

import app.person2.CardIdSource
import app.rx.dispatch.filterSome
import io.reactivex.rxjava3.schedulers.Schedulers
import core.option.toOption
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable

/**
 * [personId] のユーザーに紐づく名刺IDの取得を行い, [observeChanges] に変更が発生したことを通知します.
 */

class CardIdFlow(private val cardDao: CardSqliteDataSource, private val personId: PersonId) : CardIdSource {
    
    /**
     * Stays at -1 until an emission reaches doOnNext, and it updates only while something is
     * subscribed to observeChanges.
     */
    @Volatile
    private var cardId = CardId(-1L)
    
    /**
     * Card updates with an empty id list are dropped, while other change events and the initial
     * startWithItem trigger a lookup; a person without a card emits nothing.
     */
    override fun observeChanges(): Observable<CardId> = cardDao
        .changesRelay
        .filter { it !is CardSqliteDataSource.CardSourceUpdate || it.cardIds.isNotEmpty() }
        .map { Unit }
        .startWithItem(Unit)
        .observeOn(Schedulers.newThread())
        .map { cardDao.getFirstCard(personId.value) }
        .map { card -> card?.let { CardId(it.cardId) }.toOption() }
        .filterSome()
        .doOnNext { cardId = it }
    
    override fun getValue(): CardId = cardId
    
}
