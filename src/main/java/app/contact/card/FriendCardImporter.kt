/*
 * Stores one friend card received as JSON in the local SQLite database and returns its CardId.
 * Every write runs in one transaction: the person reset, memos, labels, the person row, the card
 * itself and its full-text index. Change notifications go out only after that transaction commits.
 * Whether the card is new decides both how the card row is written and whether listeners get an
 * insert or an update for the person.
 */
package app.contact.card

import app.cards.CardMapping
import com.fasterxml.jackson.databind.JsonNode
import app.sqlite.FullTextSearch
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.sqlite.PersonLabelStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.card.getLong
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import core.option.Option
import core.option.Some
import app.person2.CardIdFactory

class FriendCardImporter(
    val cardDao: CardSqliteDataSource,
    val personDao: PersonDao,
    val memoDao: MemoStore,
    val zalmeVoDao: ZalmeVoDao,
    val labellingDao: PersonLabelStore
) : CardIdFactory {
    /**
     * Expects the JSON to hold a friend_card object with id and object_person_id; date, when
     * present, becomes a new person's exchange date, and labels, when present, are added to the
     * person.
     */
    override fun create(jsonNode: JsonNode, date: Option<out Date>, labels: Option<out List<LabelId>>): CardId {
        val cardJson: JsonNode = jsonNode["friend_card"]
        val id = cardJson.getLong("id")
        val personId = cardJson.getLong("object_person_id")

        val isNew: Boolean
        val card: Card

        val db = cardDao.databaseHelper.database
        try {
            db.beginTransaction()
            // The reset runs inside the transaction, so a later failure rolls it back with
            // everything else.
            personDao.resetPerson(personId)

            val personalMemos = cardJson["personal_memos"];

            // Memos are synced and replaced only when the key exists; an absent key leaves the
            // stored memos untouched.
            if (personalMemos != null) {
                zalmeVoDao.syncPersonalMemos(db, personalMemos)
                memoDao.replaceMemos(db, personalMemos, personId)
            }

            if (labels is Some) {
                labellingDao.addLabels(db, PersonId(personId), labels.value)
            }

            // A card counts as new when no Friend card with this id is stored yet.
            isNew = CardSqliteDataSource.store.findCard(db, id, Card.CardKind.Friend) == null

            card = if (isNew) {

                if (date is Some) {
                    // The pattern's Z writes a numeric zone offset such as +0900, and Locale.US
                    // keeps the digits ASCII.
                    val exchangeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date.value)

                    PersonDao.upsertPerson(
                        db,
                        personId,
                        SQLitePerson.PersonKind.Friend,
                        exchangeDate,
                        null,
                        null
                    )
                } else {
                    PersonDao.upsertPerson(
                        db,
                        personId,
                        SQLitePerson.PersonKind.Friend,
                        null,
                        null,
                        null
                    )
                }

                // New cards are written from the raw JSON through a replace statement; the !!
                // throws if the insert returns null, which ends the transaction without
                // committing.
                CardSqliteDataSource.store.insertCardFromJson(
                    db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"),
                    cardJson,
                    Card.CardKind.Friend
                )!!
            } else {
                // An existing card leaves the exchange date null in the upsert and is parsed into
                // a Card before its stored row is updated.
                PersonDao.upsertPerson(
                    db,
                    personId,
                    SQLitePerson.PersonKind.Friend,
                    null,
                    null,
                    null
                )

                val mappedCard = CardMapping.factory.parse(cardJson)

                CardSqliteDataSource.store.updateCard(db, mappedCard)

                mappedCard
            }

            // Indexing runs after either branch, so search reflects the card just written.
            FullTextSearch.indexCard(db, card, null)

            db.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls back every write
            // above, and the thrown exception skips the notifications below.
            db.endTransaction()
        }

        cardDao.emitSingleChange(Card.CardKind.Friend, card.cardId)

        val personIdObj = PersonId(personId)
        // Listeners get an insert for a new card's person and an update otherwise.
        if (isNew) {
            personDao.insertPerson(personIdObj)
        } else {
            personDao.updatePerson(personIdObj)
        }

        return CardId(card.cardId)
    }
}
