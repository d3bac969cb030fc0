package app.database

import java.io.Closeable

/**
 * A compiled statement that binds long or string arguments, executes, then closes.
 */
interface SqlStatement : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindString(index: Int, value: String)
    fun execute()
}
