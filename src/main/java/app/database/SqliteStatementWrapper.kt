/*
 * Wraps a platform SQLiteStatement as SqlStatement, forwarding binds, execution and close; bind
 * indexes start at 1 as in SQLite, and callers close it when finished.
 */
package app.database

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(
    val statement: SQLiteStatement
): SqlStatement {

    override fun bindLong(index: Int, long: Long) {
        statement.bindLong(index, long)
    }

    override fun bindString(index: Int, string: String) {
        statement.bindString(index, string)
    }

    override fun execute() {
        statement.execute()
    }

    override fun close() {
        statement.close()
    }
}
