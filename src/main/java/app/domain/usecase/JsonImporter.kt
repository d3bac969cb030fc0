/*
 * Imports one own card from a JSON answer's "my_card" object into SQLite. Inside one transaction
 * it may make the card the first card of the own person row and push the other own cards back. It
 * then writes the card row and clears own-card photo data. After the transaction ends it announces
 * the card change and inserts or updates the person, as the lookup made before the transaction
 * decided.
 */
package app.domain.usecase

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import android.content.ContentValues
import android.database.Cursor
import app.card.getInt
import app.card.getLong
import app.card.getObject
import app.view.NotificationHelper2
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.person.PersonId
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao

class JsonImporter(
        private val dispatcher: ScreenStateDispatcher,
        @JvmField val cardStore : CardSqliteDataSource,
        @JvmField val personStore : PersonDao,
        @JvmField val context : Context
) : OneArgUseCase<JsonNode, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun getSingle(json : JsonNode) : io.reactivex.rxjava3.core.Single<Unit> {
        // All work runs synchronously when subscribed; an exception thrown here is delivered as
        // the Single's error.
        return io.reactivex.rxjava3.core.Single.create { emitter ->
            val mCard = json.getObject("my_card")
            val id = mCard.getLong("id")
            val personId = mCard.getLong("person_id")
            val displayOrder = mCard.getInt("display_order")
            mCard.get("created_at").asText()
            mCard.get("updated_at").asText()
            // Looked up before any write, so the import's own changes cannot affect whether the
            // person is inserted or updated afterwards.
            val needPerson = personStore.find(personId, false) == null
            val db = cardStore.databaseHelper.database
            var cursor: Cursor? = null
            val cardKind = Card.CardKind.Profile
            try {
                db.beginTransaction()
                // Only a card with display order 1 takes over the first-card columns; any other
                // order goes straight to the card write.
                if (displayOrder == 1) {
                    val contentValues = ContentValues()
                    contentValues.put("FIRST_CARD_ID", id)
                    contentValues.put("FIRST_CARD_FULL_NAME", "")
                    contentValues.put("FIRST_CARD_FULL_NAME_READING", "")
                    contentValues.put("FIRST_CARD_COMPANY_NAME", "")
                    contentValues.put("FIRST_CARD_COMPANY_NAME_READING", "")
                    contentValues.put("FIRST_CARD_ENTRY_STATUS", 20)
                    // update returns the count of changed rows; 0 means no own person row
                    // (PERSON_KIND 0) exists yet, so one is inserted with the same values plus its
                    // id and kind.
                    if (db.update("PERSONS", contentValues, "PERSON_KIND=0", null) == 0) {
                        contentValues.put("PERSON_ID", personId)
                        contentValues.put("PERSON_KIND", 0)
                        db.insert("PERSONS", contentValues)
                    }
                    // Read before the new card is written, so the cursor lists only the profile
                    // cards that already existed.
                    val cards = db.query("CARDS", arrayOf("CARD_ID"), "CARD_KIND=0", null, "DISPLAY_ORDER")
                    cursor = cards
                    // An empty result means this is the first profile card, and only then is the
                    // analytics event logged.
                    if (cards.count < 1) {
                        NotificationHelper2.logAppsFlyerEvent(context, "add_eight_card")
                    }
                    // Shift the existing profile cards behind the new first card.
                    if (cards.moveToFirst()) {
                        // Numbering starts at 2 in cursor order: existing cards A and B become 2
                        // and 3, leaving 1 for the imported card.
                        var index = 2
                        do {
                            val cardId = cards.getLong(cards.getColumnIndex("CARD_ID"))
                            val orderValues = ContentValues()
                            orderValues.put("DISPLAY_ORDER", index)
                            db.update("CARDS", orderValues, "CARD_KIND=0 AND CARD_ID = ?", arrayOf(cardId.toString()))
                            index++
                        } while (cards.moveToNext())
                    }
                }
                val stmt = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")
                CardSqliteDataSource.store.insertCardFromJson(stmt, mCard, cardKind)
                // Removes the photo data rows of all profile cards (CARD_KIND 0).
                db.delete("PHOTODATA", "CARD_KIND = 0", null)
                db.setTransactionSuccessful()
            } finally {
                // Runs even on failure; without setTransactionSuccessful the transaction ends
                // unmarked, and the change and person steps below are skipped.
                cursor?.close()
                db.endTransaction()
            }
            // Notification and the person create or update run only after commit.
            cardStore.emitSingleChange(cardKind, id)
            if (needPerson) {
                personStore.insertPerson(PersonId(personId))
            } else {
                personStore.updatePerson(PersonId(personId))
            }
            emitter.onSuccess(Unit)
        }
    }
}
