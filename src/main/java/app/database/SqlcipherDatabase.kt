/*
 * Adapts an SQLCipher SQLiteDatabase to the same SqlDatabase interface as the platform adapter,
 * forwarding each call to the wrapped db. Calls routed through runSafely turn SQLCipher failures
 * into the app's Eight exception types; update, delete, query and rawQuery let SQLCipher
 * exceptions through unwrapped. Transactions run in the usual order of begin,
 * setTransactionSuccessful and endTransaction, with endTransaction committing only if success was
 * marked.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import net.sqlcipher.database.SQLiteConstraintException
import net.dorviria.datasource.sqlite.core.EightSQLiteConstraintException
import net.dorviria.datasource.sqlite.core.EightSQLiteException
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SQLiteTransactionListener

internal class SqlcipherDatabase(
    val db: net.sqlcipher.database.SQLiteDatabase
) : SqlDatabase {
    /**
     * Writes one recent-access row with INSERT OR REPLACE, binding args to PERSON_ID and
     * LAST_DISPLAY_DATETIME in that order; a row that clashes on a unique key is overwritten.
     */
    override fun parseArgs(args: Array<Any?>) {
        runSafely(
                function = {
                    db.execSQL(
                            "INSERT OR REPLACE INTO RECENTACCESS (PERSON_ID, LAST_DISPLAY_DATETIME)\n" +
                            " VALUES (?, ?);",
                            args
                    )
                }
        )
    }

    override fun beginTransaction() {
        db.beginTransaction()
    }

    override fun inTransaction(): Boolean = db.inTransaction()

    override fun endTransaction() {
        db.endTransaction()
    }

    override fun setTransactionSuccessful() {
        db.setTransactionSuccessful()
    }

    /**
     * This begins a fresh transaction and ties the listener's begin, commit and rollback callbacks
     * to it; ending it remains the caller's job.
     */
    override fun addTransactionListener(listener: TransactionListener) {
        db.beginTransactionWithListener(object : net.sqlcipher.database.SQLiteTransactionListener {
            override fun onCommit() {
                listener.onCommit()
            }

            override fun onBegin() {
                listener.onBegin()
            }

            override fun onRollback() {
                listener.onRollback()
            }
        })
    }

    /**
     * Compile errors come back as Eight exceptions; the caller closes the returned
     * SqlCipherStatement.
     */
    override fun compileStatement(sql: String): SqlStatement {
        return runSafely {
            val statement = db.compileStatement(sql)
            SqlCipherStatement(statement)
        }
    }

    /**
     * Returns the new row id; a failed insert throws and is rewrapped rather than returning -1.
     */
    override fun insert(table: String, values: ContentValues): Long {
        return runSafely { db.insertOrThrow(table, null, values) }
    }

    override fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>?): Int {
        return db.update(table, values, whereClause, whereArgs)
    }

    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return db.delete(table, whereClause, whereArgs)
    }

    override fun query(
            table: String,
            columns: Array<String>?,
            selection: String,
            selectionArgs: Array<String>?,
            orderBy: String?
    ): Cursor {
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy)
    }

    // region main query
    override fun rawQuery(sql: String, selectionArgs: Array<String>?): Cursor {
        // Errors from this query reach the caller as SQLCipher exceptions, not Eight ones.
        return db.rawQuery(sql, selectionArgs)
    }

    override fun execSQL(sql: String) {
        runSafely { db.execSQL(sql) }
    }
    // endregion

    private fun <T> runSafely(function: () -> T): T {
        // The constraint type is tested before the general SQLiteException so it keeps its own
        // wrapper; other exceptions are rethrown unchanged.
        return try {
            function()
        } catch (e: Exception) {
            throw when (e) {
                is SQLiteConstraintException -> EightSQLiteConstraintException(e)
                is SQLiteException -> EightSQLiteException(e)
                else -> e
            }
        }
    }
}
