/*
 * Deletes RECENTACCESS rows for a person and reports each committed deletion on a shared,
 * serialized relay. The companion holds one deleter, the relay and a two-thread executor, which
 * UpdateCommitListener also uses. On commit, the listener queues a task that requeues itself while
 * the database reports an open transaction and then emits DELETED.
 */
package app.sqlite

import app.database.DatabaseProvider
import app.database.SqlDatabase
import app.database.TransactionListener
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import net.dorviria.domain.person.PersonId
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RecentAccessStore(
    val dbHelper: DatabaseProvider,
) {
    class RecentAccessDeleter() {
        /**
         * Returns true when at least one row with the person's id was removed.
         */
        fun deleteRecentAccess(db: SqlDatabase, id: PersonId): Boolean {
            var rows: Boolean
            // Starts the transaction; the listener reports the deletion once it is committed
            db.addTransactionListener(DeleteCommitListener(db))
            try {
                val params = arrayOf(id.toString())
                if (db.delete("RECENTACCESS", "PERSON_ID=?", params) > 0) {
                    rows = true
                } else {
                    rows = false
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            return rows
        }

        class DeleteCommitListener internal constructor(private val db: SqlDatabase) :
            TransactionListener {

            override fun onBegin() {}

            override fun onCommit() {
                // The notice is handed to the shared executor rather than emitted on this thread.
                executor.execute(DeleteNotifyTask(db))
            }

            override fun onRollback() {}

            internal class DeleteNotifyTask internal constructor(private val db: SqlDatabase) :
                Runnable {

                override fun run() {
                    // Requeue until the database is no longer inside a transaction
                    if (db!!.inTransaction()) {
                        executor.execute(this)
                    } else {
                        changes!!.accept(RecentAccessChange.DELETED)
                    }
                }
            }
        }
    }

    enum class RecentAccessChange {
        UPDATED,
        DELETED
    }

    companion object {
        val deleter = RecentAccessDeleter()
        /**
         * toSerialized lets both executor threads call accept at the same time.
         */
        val changes: Relay<RecentAccessChange> = PublishRelay.create<RecentAccessChange>().toSerialized()
        /**
         * Two fixed threads with an unbounded queue, so requeued tasks wait rather than being
         * rejected.
         */
        val executor = ThreadPoolExecutor(
            2,
            2,
            1L,
            TimeUnit.SECONDS,
            LinkedBlockingDeque()
        )
    }
}
