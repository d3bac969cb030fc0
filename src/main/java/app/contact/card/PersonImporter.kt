/*
 * Applies a person JSON update to local storage: memos, labels and the exchange time are written
 * in one transaction, and then an ExchangeDate change is emitted. Input without a person_id is
 * ignored, with no writes and no event.
 */
package app.contact.card

import com.fasterxml.jackson.databind.JsonNode
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import app.sqlite.PersonLabelStore
import app.deeplink.DateFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import json.getLongOrNull
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import app.person2.LabelsAndDateUpdater

class PersonImporter(
    val memoDao: MemoStore, val zalmeVoDao: ZalmeVoDao, val labellingDao: PersonLabelStore, val personDao: PersonDao
) : LabelsAndDateUpdater {
    override fun update(jsonNode: JsonNode, labels: List<LabelId>?, date: Date) {
        val personJson: JsonNode = jsonNode["person"]
        val idOrNull = personJson.getLongOrNull("person_id")

        if (idOrNull != null) {
            val id = idOrNull.toLong()
            val db = memoDao.dbHelper.openDatabase()
            db.beginTransaction()
            try {
                val personalMemos = personJson["personal_memos"];

                if (personalMemos != null) {
                    zalmeVoDao.syncPersonalMemos(db, personalMemos)
                    memoDao.replaceMemos(db, personalMemos, id)
                }

                // A null labels list is passed on as an empty list.
                labellingDao.addLabels(db, PersonId(id), labels.orEmpty())

                // The date is formatted to an ISO string and then parsed back with the pattern
                // below; if the two formats differ, the catch skips only this step, and the memos
                // and labels still commit.
                val scannedAt = DateFormatter.formatIso(date)

                try {
                    val scannedAtDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(scannedAt)

                    PersonDao.setExchangeTime(db, id, scannedAtDate)
                } catch (ignored: ParseException) {
                    // An unparsable date leaves the exchange time unchanged.
                }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // The event is sent only after the transaction commits, even when the parse failed and
            // no exchange time was written.
            personDao.emitChange(CardEvent.ExchangeDate(PersonId(id)))
        }
    }
}
