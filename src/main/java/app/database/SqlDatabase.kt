/*
 * Abstracts the database operations used by the app: CRUD, raw queries, compiled statements and
 * manual transactions. runInTransaction combines the three transaction calls into one safe
 * sequence for a block of work.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import net.dorviria.datasource.sqlite.core.EightSQLException

interface SqlDatabase {
    @Throws(EightSQLException::class)
    fun insert(table: String, values: ContentValues): Long
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int
    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>?): Int
    @Throws(EightSQLException::class)
    fun execSQL(sql: String)
    fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor
    fun query(
        table: String,
        columns: Array<String>?,
        selection: String,
        selectionArgs: Array<String>?,
        orderBy: String?
    ): Cursor

    fun addTransactionListener(listener: TransactionListener)
    fun inTransaction(): Boolean
    @Throws(EightSQLException::class)
    fun compileStatement(sql: String): SqlStatement
    @Throws(EightSQLException::class)
    fun parseArgs(args: Array<Any?>)
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()

    /**
     * Marks the transaction successful only if operation returns without throwing. endTransaction
     * runs in finally either way, so a thrown exception leaves the work unmarked and the exception
     * propagates to the caller. The block receives this same database, and its result is returned.
     */
    fun <T> runInTransaction(operation: (SqlDatabase) -> T): T {
        try {
            beginTransaction()
            val result = operation(this)
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    }
}
