/*
 * Applies one JSON update for a person to both the memo store and the card DAO within a single
 * runInTransaction block on one opened database.
 */
package app.person6

import app.database.DatabaseProvider
import app.person2.PersonFieldUpdater
import app.sqlite.ZalmeVoDao
import app.sqlite.MemoStore
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.person.PersonId

/**
 * ユーザーに紐づく情報の変更を行います。
 */

class PersonTransactionWriter(private val database: DatabaseProvider, private val personWriter: MemoStore, private val cardWriter: ZalmeVoDao) :
    PersonFieldUpdater {
    
    override fun update(personId: PersonId, json: JsonNode) {
        database.openDatabase().apply {
            runInTransaction {
                // Memos are replaced first and personal memos synced second, both from the same
                // JSON and through the same database handle.
                personWriter.replaceMemos(this@apply, json, personId.value)
                cardWriter.syncPersonalMemos(this@apply, json)
            }
        }
    }
    
}
