/*
 * Row callback appending column 0 as Long and column 1 as String to the given list.
 */
package app.sqlite

import android.database.Cursor

class LongStringPairCollector(val pairs : ArrayList<Pair<Long,String>>) : (Cursor) -> Unit {
  override fun invoke(c : Cursor) {
    pairs.add(Pair(c.getLong(0), c.getString(1)))
  }
}
