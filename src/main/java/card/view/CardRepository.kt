package card.view

import career.cards.TaltaTiaStore
import java.util.Objects
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import app.rx.i_2
import app.rx.r_2
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.scheduling.a_2
import io.reactivex.rxjava3.core.Observable

class CardRepository(
    val cardDao: CardSqliteDataSource,
    val displayCardConditionsRepository: TaltaTiaStore,
    val realmManager: RealmProvider
) {
    fun observeCards(): Observable<List<Card>> {
        // Starts with a Unit so the cards are loaded once on subscribe, before any database change
        // arrives.
        val changes = f0_2(r_2(cardDao.getChanges(), CardChangeFilter)) { Unit }
            .startWithItem(Unit)
            .B(a_2.c)
        // Reloads the full profile card list on every tick rather than applying the change itself.
        return f0_2(changes) { getCards() }
    }

    /**
     * Returns the profile card with DISPLAY_ORDER 1, or null if no row matches; only the first row
     * is read.
     */
    fun findProfileCard(): Card? {
        var card: Card? = null
        val db = cardDao.databaseHelper.readableDatabase
        try {
            db.beginTransaction()

            val cursor = db.query(
                "CARDS",
                null,
                "CARD_KIND = ? AND DISPLAY_ORDER = ?",
                arrayOf(
                    Card.CardKind.Profile.getValue().toString(),
                    "" + 1
                ), null
            )
            cursor.use {
                if (it.moveToFirst()) {
                    card = CardSqliteDataSource.fromCursor(it)
                }
            }

            // Marked successful only if the query completes; finally always ends the transaction.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return card
    }

    fun observeDisplayCard(): Observable<Unit> {
        val meInfo = f0_2(realmManager.asChangesetObservable(QueryMePersonLambda)) { Unit }
        val cardsInfo = f0_2(r_2(cardDao.getChanges(), CardChangeFilter)) { Unit }
        val careerInfo = f0_2(i_2(Objects.requireNonNull(displayCardConditionsRepository.read()))) { Unit }
        // Emits Unit whenever the own profile, the cards or the career conditions change.
        return Observable.merge(meInfo, cardsInfo, careerInfo)
    }

    fun getCards(): List<Card> {
        return cardDao.getProfileCards()
    }
}
