/*
 * Saves person data into Realm and contact times into SQLite for the detail screen. The JSON saves
 * and `requestLink` each run inside a single Realm write transaction. `setLastContacted` writes
 * through PersonDao's SQLite helper, then calls `invalidate` for the id and relays an Updated
 * event. `isLinked` and `refresh` both key off whether PersonDao finds a row for the id.
 */
package app.person3

import com.fasterxml.jackson.databind.JsonNode
import app.sqlite.RecentAccessStore
import app.sqlite.UpdateCommitListener
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.CardEvent as PersonEvent
import net.dorviria.domain.person.PersonId
import app.person.detail2.PersonRepository
import net.dorviria.sync.EightApiMapper.upsertPersonDetail
import net.dorviria.sync.EightApiMapper.applyPersonDetails
import net.dorviria.sync.EightApiMapper.upsertPersonFromJson
import app.person2.LinkRequestStatus
import app.model5.RealmProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class RecentAccessRepository(
    private val personDao: PersonDao,
    private val recentAccessDao: RecentAccessStore,
    private val realmManager: RealmProvider
) : PersonRepository {
    override fun saveDetailFromJson(json: JsonNode) {
        // The upserted record is passed straight to `applyPersonDetails` in the same transaction,
        // so the summary upsert and the details commit together.
        realmManager.writeTransaction { realm -> applyPersonDetails(realm, upsertPersonDetail(realm, json), json) }
    }

    override fun saveSummaryFromJson(json: JsonNode) {
        realmManager.writeTransaction { realm -> upsertPersonFromJson(realm, json) }
    }

    override fun requestLink(id: PersonId, status: LinkRequestStatus) {
        realmManager.writeTransaction { realm -> requirePersonById(realm, id.value).typeEnum = status }
    }

    override fun setLastContacted(pid: PersonId, at: Date) {
        val db = personDao.helper.database
        try {
            // If `setExchangeTime` throws, `setTransactionSuccessful` is skipped and the `finally`
            // block's `endTransaction` rolls the write back.
            db.beginTransaction()
            PersonDao.setExchangeTime(db, pid.value, at)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Runs only after the transaction has ended, and before the relay, so listeners acting on
        // Updated run after `invalidate`.
        personDao.invalidate(pid)
        personDao.relay.accept(PersonEvent.Updated(pid))
    }

    /**
     * True exactly when PersonDao finds a row for the id, looked up without prefetch.
     */
    override fun isLinked(pid: PersonId) = null != personDao.findPerson(pid.value, prefetch = false)

    override fun refresh(pid: PersonId) {
        // A person with no PersonDao row returns here without touching the recent-access database.
        personDao.findPerson(pid.value, prefetch = false) ?: return
        val db = recentAccessDao.dbHelper.database
        val now = Date()
        // The pattern writes a numeric zone offset, and Locale.US keeps the digits independent of
        // the device locale.
        val inFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        db.addTransactionListener(UpdateCommitListener(db))
        try {
            // The arguments are the person id and the current time in the format above.
            db.parseArgs(arrayOf<Any?>(pid.value, inFormat.format(now)))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
