/*
 * Cursor row callback adding columns 0 and 1 as a Long pair to the given list.
 */
package app.sqlite

import android.database.Cursor

class LongPairCollector(private val pairs: ArrayList<Pair<Long, Long>>) : (Cursor) -> Unit {
  override fun invoke(c: Cursor) {
    pairs.add(Pair(c.getLong(0), c.getLong(1)))
  }
}
