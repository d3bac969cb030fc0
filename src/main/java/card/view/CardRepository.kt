/*
 * Reads profile cards from SQLite and exposes change streams. observeCards reloads the card list.
 * observeDisplayCard merges signals from Realm, the card table and the TaltaTiaStore, so callers
 * can then read again through findProfileCard.
 */
package card.view

import career.cards.TaltaTiaStore
import java.util.Objects
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

class CardRepository(
    val cardDao: CardSqliteDataSource,
    val displayCardConditionsRepository: TaltaTiaStore,
    val realmManager: RealmProvider
) {
    fun observeCards(): Observable<List<Card>> {
        val changes = cardDao.changes.filter(CardChangeFilter).map { Unit }
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
        // Because of the observeOn above, this runs on the io scheduler, first at subscription and
        // then after each filtered card change.
        return changes.map { getCards() }
    }

    /**
     * Returns the Profile-kind card whose DISPLAY_ORDER is 1, or null when no row matches; only
     * the first matching row is read.
     */
    fun findProfileCard(): Card? {
        var card: Card? = null
        val db = cardDao.databaseHelper.database
        try {
            db.beginTransaction()

            val cursor = db.query(
                "CARDS",
                null,
                "CARD_KIND = ? AND DISPLAY_ORDER = ?",
                arrayOf(
                    Card.CardKind.Profile.value.toString(),
                    "" + 1
                ), null
            )
            cursor.use {
                if (it.moveToFirst()) {
                    card = CardSqliteDataSource.store.fromCursorByName(it)
                }
            }

            db.setTransactionSuccessful()
        } finally {
            // If an exception skips setTransactionSuccessful, ending the transaction here rolls it
            // back; use has already closed the cursor.
            db.endTransaction()
        }
        return card
    }

    fun observeDisplayCard(): Observable<Unit> {
        // A realm listener needs a looper; the merge may be subscribed on an io thread.
        val meInfo = realmManager.asChangesetObservable(QueryMePersonLambda).subscribeOn(AndroidSchedulers.mainThread()).map { Unit }
        val cardsInfo = cardDao.changes.filter(CardChangeFilter).map { Unit }
        // requireNonNull throws at call time if read() returns null, before anything is
        // subscribed.
        val careerInfo = Objects.requireNonNull(displayCardConditionsRepository.read()).map { Unit }
        // Emits Unit from any source and has no initial item, so the providers here prepend one
        // themselves.
        return Observable.merge(meInfo, cardsInfo, careerInfo)
    }

    fun getCards(): List<Card> {
        return cardDao.getProfileCards()
    }
}
