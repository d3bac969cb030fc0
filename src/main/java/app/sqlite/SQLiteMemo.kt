/*
 * Holds one memo row: its id, person id, text and date string.
 */
package app.sqlite

data class SQLiteMemo(
    val id: Long,
    val personId: Long,
    val text: String,
    val date: String,
)
