/*
 * Works like the deletion listener but for updates: on commit it queues an UpdateNotifyTask on
 * RecentAccessStore's shared executor. That task requeues itself while the database reports an
 * open transaction, then emits UPDATED on RecentAccessStore.changes.
 */
package app.sqlite

import app.database.SqlDatabase
import app.database.TransactionListener

class UpdateCommitListener(
    private val db: SqlDatabase
) : TransactionListener {
    override fun onBegin() {
    }

    override fun onCommit() {
        RecentAccessStore.executor.execute(UpdateNotifyTask(db))
    }

    override fun onRollback() {
    }

    class UpdateNotifyTask(
        private val db: SqlDatabase
    ) : Runnable {
        override fun run() {
            // Requeue until the database is no longer inside a transaction
            if (db.inTransaction()) {
                RecentAccessStore.executor.execute(this)
            } else {
                RecentAccessStore.changes.accept(RecentAccessStore.RecentAccessChange.UPDATED)
            }
        }
    }
}
