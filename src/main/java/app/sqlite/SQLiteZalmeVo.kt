/*
 * Holds an image id, a memo id, and the thumbnail's width and height.
 */
package app.sqlite

data class SQLiteZalmeVo(val imageId: Long, val memoId: Long, val thumbnailWidth: Int, val thumbnailHeight: Int)
