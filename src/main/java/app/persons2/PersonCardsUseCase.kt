/*
 * Loads cards either by card kind or by person, chosen by which constructor runs, through the
 * single-argument use-case contract. Each constructor records kind and keeps its resolver untyped,
 * and getSingle casts the argument and resolver back to match. Both paths call the resolver's get
 * lazily on the io scheduler.
 */
package app.persons2

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.person.PersonId
import query.CardKindQueryResolver
import store.PersonCardsQueryResolver
import io.reactivex.rxjava3.core.Single

class PersonCardsUseCase : OneArgUseCase<Any, Any> {
    // 0: cards are looked up by card kind, 1: cards are looked up by person
    val kind: Int
    override val scope: UseCaseDispatcher
    val source: Any

    constructor(scope: UseCaseDispatcher, cardsDao: PersonCardsQueryResolver) {
        kind = 1
        this.scope = scope
        source = cardsDao
    }

    constructor(scope: UseCaseDispatcher, cardKindDao: CardKindQueryResolver) {
        kind = 0
        this.scope = scope
        source = cardKindDao
    }

    /**
     * Kind 0 expects a Card.CardKind and kind 1 a PersonId. A wrong argument type throws at this
     * call, before any Single exists.
     */
    override fun getSingle(arg: Any): Single<Any> =
        when (kind) {
            0 -> getCards(arg as Card.CardKind)
            else -> {
                val personId = arg as PersonId
                io.reactivex.rxjava3.core.Single.fromCallable<Any> { (source as PersonCardsQueryResolver).get(personId) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }

    /**
     * If the use case was built with the person resolver, the cast inside the callable makes this
     * Single emit a ClassCastException error.
     */
    fun getCards(cardKind: Card.CardKind): Single<Any> =
        io.reactivex.rxjava3.core.Single.fromCallable<Any> { (source as CardKindQueryResolver).get(cardKind) }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
