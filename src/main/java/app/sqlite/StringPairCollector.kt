/*
 * Row callback appending columns 0 and 1, read as strings, to the given list.
 */
package app.sqlite

import android.database.Cursor

class StringPairCollector(private val pairs: ArrayList<Pair<String, String>>) : (Cursor) -> Unit {
  override fun invoke(c: Cursor) {
    pairs.add(Pair(c.getString(0), c.getString(1)))
  }

}
