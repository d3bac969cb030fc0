/*
 * Adapts a SQLCipher SQLiteStatement to the SqlStatement interface, passing every bind, execute
 * and close call straight through to the wrapped statement.
 */
package app.database

import net.sqlcipher.database.SQLiteStatement

class SqlCipherStatement(val statement: SQLiteStatement) : SqlStatement {
    override fun bindLong(index: Int, value: Long) {
        statement.bindLong(index, value)
    }

    override fun bindString(index: Int, value: String) {
        statement.bindString(index, value)
    }

    override fun execute() {
        statement.execute()
    }

    override fun close() {
        statement.close()
    }
}
