package app.database

/**
 * Receives notifications when a transaction begins, commits or rolls back.
 */
interface TransactionListener {
    fun onBegin()
    fun onCommit()
    fun onRollback()
}
