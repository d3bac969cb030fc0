/*
 * Runs inside a SqlDatabase transaction that LoadEightCardsUseCase opens. It deletes the person
 * through PersonDao and removes their CARDS rows. It then inserts each card under eight_cards with
 * one precompiled replace statement and indexes each stored card for full-text search. Last, it
 * upserts the person as an Eight person with the photo URI. The id set belongs to the caller,
 * which reads it after the transaction.
 */
package app.mapping2

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import app.database.SqlDatabase
import json.getLong
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import core.option.Option
import app.sqlite.FullTextSearch

// Replaces the person's Eight cards with the ones in [cards] and collects their ids into [cardIds].
class SaveEightCardsTransaction(
    private val database: SqlDatabase,
    private val loadEightCardsUseCase: LoadEightCardsUseCase,
    private val personId: PersonId,
    private val cards: JsonNode,
    private val photoUri: Option<Uri>,
    private val cardIds: MutableSet<CardId>
) : (SqlDatabase) -> Unit {
    override fun invoke(transaction: SqlDatabase) {
        // One statement is compiled and reused for every card, which is why the finally block must
        // close it.
        val statement =
            database.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")

        try {
        // Old rows are removed first so cards no longer on the server don't linger.
        loadEightCardsUseCase.cardDatabase.deletePerson(personId)
        database.delete("CARDS", "PERSON_ID=?", arrayOf(personId.value.toString()))
        cards
            .get("eight_cards")
            .map { node -> node.get("eight_card") }
            .forEach { cardNode ->
                cardIds += getLong(cardNode, "id").let(::CardId)
                // The id was added above, so a card the data source returns as null is still in
                // the result but is not indexed.
                val card: Card? = CardSqliteDataSource.store.insertCardFromJson(statement, cardNode, Card.CardKind.Eight)
                if (card != null) {
                    FullTextSearch.indexCard(database, card, null)
                }
            }
        } finally {
            statement.close()
        }

        // This runs after the statement is closed; an empty photo option stores a null photo.
        PersonDao.upsertPerson(database, personId.value, SQLitePerson.PersonKind.Eight, null, null, photoUri.getOrNull()?.toString())
    }
}
