/*
 * Declares how callers obtain the app's SQL database through the SqlDatabase abstraction.
 */
package app.database

interface DatabaseProvider {
    val database: SqlDatabase
    fun openDatabase(): SqlDatabase
}
