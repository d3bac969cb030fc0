/*
 * Adapts the platform SQLiteDatabase to the app's SqlDatabase interface by forwarding each call to
 * the wrapped db. Calls routed through runSafely have SQLite failures rethrown as the app's Eight
 * exception types, so callers can catch one set of exceptions for this and the SQLCipher-backed
 * implementation; update, delete and query pass platform exceptions through as they are.
 * Transactions follow the platform order: begin, setTransactionSuccessful, then endTransaction,
 * which commits only if success was marked.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteTransactionListener
import net.dorviria.datasource.sqlite.core.EightSQLiteConstraintException
import net.dorviria.datasource.sqlite.core.EightSQLiteException

internal class AndroidDatabase(
    val db: SQLiteDatabase
) : SqlDatabase {

    override fun beginTransaction() {
        db.beginTransaction()
    }

    override fun inTransaction(): Boolean = db.inTransaction()

    override fun endTransaction() {
        db.endTransaction()
    }

    /**
     * Runs one fixed INSERT OR REPLACE into RECENTACCESS, binding args to PERSON_ID and
     * LAST_DISPLAY_DATETIME in that order, so args needs one value per placeholder; a row clashing
     * on a unique key is replaced.
     */
    override fun parseArgs(args: Array<Any?>) {
        runSafely(function = {
                db.execSQL("INSERT OR REPLACE INTO RECENTACCESS (PERSON_ID, LAST_DISPLAY_DATETIME)\n" +
                " VALUES (?, ?);", args)
        })
    }

    override fun setTransactionSuccessful() {
        db.setTransactionSuccessful()
    }

    /**
     * Opens a new transaction rather than attaching to one already running; the listener hears
     * begin, commit and rollback of it, and the caller still has to mark success and end it.
     */
    override fun addTransactionListener(listener: TransactionListener) {
        db.beginTransactionWithListener(object : SQLiteTransactionListener {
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
     * A statement that fails to compile surfaces as an Eight exception; the returned wrapper owns
     * the statement, which the caller closes.
     */
    override fun compileStatement(sql: String): SqlStatement {
        return runSafely {
            val statement = db.compileStatement(sql)
            SqliteStatementWrapper(statement)
        }
    }

    /**
     * insertOrThrow throws on failure instead of returning -1, so the result is always the new row
     * id.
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
        return runSafely { db.rawQuery(sql, selectionArgs) }
    }

    override fun execSQL(sql: String) {
        runSafely { db.execSQL(sql) }
    }
    // endregion

    private fun <T> runSafely(function: () -> T): T {
        // The constraint check comes first because the platform SQLiteConstraintException is a
        // subclass of SQLiteException; swapped, every constraint failure would surface as the
        // generic wrapper. Any other exception is rethrown unchanged.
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
